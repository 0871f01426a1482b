package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FundFlowClickListener implements View.OnClickListener {

    final InvestRpbActivity activity;

    FundFlowClickListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        intent.setClass(activity, InvestFundFlowActivity.class);
        // Value 2 is passed as the "fundType" extra.
        intent.putExtra("fundType", 2);
        activity.startActivity(intent);
    }
}
