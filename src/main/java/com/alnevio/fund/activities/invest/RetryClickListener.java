/*
 * Click handler that reports the click to the tracing hook and then starts the activity's bind
 * helper again.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class RetryClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;

    RetryClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onClick(View paramView) {
    	NBSEventTrace.onClickEvent(paramView);
        activity.bindHelper.start();
    }
}
