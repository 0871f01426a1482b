/*
 * Click handler that records the click with NBSEventTrace, then passes its activity and the url it
 * was built with to TimeDepositBuyActivity.submitBuy.
 */
package com.u51.android.rpb.activity.timedeposit;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class TimeDepositBuyClickListener implements View.OnClickListener {
    final TimeDepositBuyActivity activity;
    final String url;

    TimeDepositBuyClickListener(TimeDepositBuyActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        TimeDepositBuyActivity.submitBuy(activity, url);
    }
}
