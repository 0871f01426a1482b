package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class ContractButtonListener implements View.OnClickListener {

    final InvestContractAcitivity activity;

    ContractButtonListener(InvestContractAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
