package com.alnevio.fund.activities.bank;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * In choose mode (a type other than 0) a card row hands its card back to the caller; in "my
 * cards" mode it does nothing.
 */
final class BankCardClickListener implements View.OnClickListener {

    final BankListActivity activity;

    BankCardClickListener(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Object tag = v.getTag();
        if (activity.listType != 0 && tag instanceof BankCardInfo) {
            Intent data = new Intent();
            data.putExtra("bank_card", (BankCardInfo) tag);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
