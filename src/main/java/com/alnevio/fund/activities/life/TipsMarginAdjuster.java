/*
 * Pushes the phone text down so it sits near the bottom when the scroll content is shorter than
 * the scroll view; if the content is as tall or taller, nothing changes.
 */
package com.alnevio.fund.activities.life;

import android.content.Context;
import android.widget.LinearLayout;

import com.alnevio.fund.util.AppUtils;

final class TipsMarginAdjuster implements Runnable {

    final OrderPacketSubscriber owner;

    TipsMarginAdjuster(final OrderPacketSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int scrollHeight = this.owner.activity.viewScroll.getHeight();
        final int totalHeight = this.owner.activity.viewScroll.getChildAt(0)
                .getHeight();
        if (totalHeight < scrollHeight) {
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.owner.activity.phoneText
                    .getLayoutParams();
            // Example: a scroll height of 1000, content of 800 and a 10 dp value that
            // AppUtils.dpToPx returns as 30 give a top margin of 230.
            lp.topMargin = scrollHeight - totalHeight
                    + AppUtils.dpToPx((Context) this.owner.activity.context, 10);
            this.owner.activity.phoneText.setLayoutParams(lp);
        }
    }
}
