/*
 * Recharge button handler: it reports the click to the tracing hook and then starts the activity's
 * Alipay recharge-info request.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 充值按钮点击
 * 
 */
final class SubmitClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;

    SubmitClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onClick(View paramView) {
    	NBSEventTrace.onClickEvent(paramView);
        activity.requestAlipayInfo();
    }
}
