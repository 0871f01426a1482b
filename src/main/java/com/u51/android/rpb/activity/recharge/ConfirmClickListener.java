/*
 * Click handler for the SMS code dialog's extra button. It records the click for tracing, then
 * submits the recharge again with the current amount and card.
 */
package com.u51.android.rpb.activity.recharge;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ConfirmClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    ConfirmClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        this.activity.submitRecharge();
    }
}
