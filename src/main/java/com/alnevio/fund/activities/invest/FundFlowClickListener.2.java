package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FundFlowClickListener implements View.OnClickListener {

    final InvsetPotIntroActivity activity;

    FundFlowClickListener(InvsetPotIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        Intent intent = new Intent();
        intent.setClass(activity.context, InvestFundFlowActivity.class);
        // fundType 1 selects what the fund flow screen shows for this entry point.
        intent.putExtra("fundType", 1);
        activity.startActivity(intent);
    }

}
