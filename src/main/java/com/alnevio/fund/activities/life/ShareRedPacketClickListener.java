/*
 * Opens the red-packet page whose URL was fixed at construction, using a fixed page title and flag
 * 1, then finishes the success screen so it is removed from the back stack.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ShareRedPacketClickListener implements View.OnClickListener {

    final String url;

    final LifePaySuccessActivity activity;

    ShareRedPacketClickListener(final LifePaySuccessActivity activity,
                                final String url) {

        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(final View view) {
        NBSEventTrace.onClickEvent(view);
        AppUtils.openH5Page(this.activity, "\u6211\u7684\u7EA2\u5305", this.url, 1);
        this.activity.finish();
    }
}
