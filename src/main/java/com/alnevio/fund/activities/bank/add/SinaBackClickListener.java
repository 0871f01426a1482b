package com.alnevio.fund.activities.bank.add;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SinaBackClickListener implements View.OnClickListener {

    final AddBankCardSinaActivity activity;

    SinaBackClickListener(AddBankCardSinaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
