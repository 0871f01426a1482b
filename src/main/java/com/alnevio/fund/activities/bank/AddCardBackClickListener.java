package com.alnevio.fund.activities.bank;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class AddCardBackClickListener implements View.OnClickListener {

    final AddBankCardActivity activity;

    AddCardBackClickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}
