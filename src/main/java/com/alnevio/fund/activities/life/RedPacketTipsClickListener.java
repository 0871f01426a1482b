package com.alnevio.fund.activities.life;

import android.view.View;

import com.alnevio.fund.util.AppUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Opens the "我的红包" page at the link the red packet list came with.
 */
final class RedPacketTipsClickListener implements android.view.View.OnClickListener {
    final LifePaySuccessActivity activity;
    final String link;

    RedPacketTipsClickListener(LifePaySuccessActivity lifepaysuccessactivity, String link) {
        activity = lifepaysuccessactivity;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        AppUtils.openH5Page(activity, "我的红包", link, 0);
    }
}
