/*
 * Steps a WheelScroller's animation one message at a time: each message advances the Scroller,
 * reports the Y change since the previous step to the listener, and re-posts the same what until
 * the Scroller finishes; then what 0 leads to justify and any other what to finishScrolling.
 */
package com.alnevio.fund.widget.wheel;

import android.os.Handler;
import android.os.Message;

/**
 * @类说明:滚动处理
 */
final class WheelScrollHandler extends Handler {

    final WheelScroller owner;

    WheelScrollHandler(WheelScroller wheelView) {
        this.owner = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        owner.scroller.computeScrollOffset();
        int currY = owner.scroller.getCurrY();
        // Previous minus current, so Y moving from 100 to 130 reports -30.
        int delta = owner.lastScrollY - currY;
        owner.lastScrollY = currY;
        if (delta != 0) {
            owner.listener.onScroll(delta);
        }
        if (Math.abs(currY - owner.scroller.getFinalY()) <= 0) {
            owner.scroller.getFinalY();
            owner.scroller.forceFinished(true);
        }
        if (!owner.scroller.isFinished()) {
            owner.animationHandler.sendEmptyMessage(message.what);
        } else if (message.what == 0) {
            owner.justify();
        } else {
            owner.finishScrolling();
        }
    }
}
