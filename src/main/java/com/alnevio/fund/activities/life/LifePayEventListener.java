/*
 * Listens on the session's event dispatcher and refreshes the pay code when event 23 arrives;
 * LifePaySubmitSubscriber dispatches that event when a code has expired. All other ids are
 * ignored.
 */
package com.alnevio.fund.activities.life;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

/**
 * 远程事件接收实现。
 */
final class LifePayEventListener implements EventDispatcher.EventListener {
    final LifePayActivity activity;

    LifePayEventListener(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventId, Bundle eventParams, Object eventData) {
        switch (eventId) {
            case 23:
                // 刷新付款码
                activity.updateCode();
                break;
            default:
                break;
        }
    }
}
