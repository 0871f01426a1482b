package com.alnevio.fund.activities.bank;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Opens the add-card screen; request code 100 reloads the list after a card is added.
 */
final class BankListAddClickListener implements View.OnClickListener {

    final BankListActivity activity;

    BankListAddClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        intent.setClass(activity, AddBankCardActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
