/*
 * Opens TimeDepositProjectActivity when the header's time-deposit picture is tapped. It first
 * records the click with the instrumentation library's event tracer, and the activity's
 * getActivity supplies the launching context.
 */
package com.u51.android.rpb.activity.fundflow;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.timedeposit.TimeDepositProjectActivity;

final class TimeDepositClickListener implements View.OnClickListener {
    final FundFlowActivity activity;

    TimeDepositClickListener(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        this.activity.startActivity(new Intent(this.activity.getActivity(), TimeDepositProjectActivity.class));
    }
}
