package com.alnevio.fund.activities.bank;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class BankListBackClickListener implements View.OnClickListener {

    final BankListActivity activity;

    BankListBackClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
