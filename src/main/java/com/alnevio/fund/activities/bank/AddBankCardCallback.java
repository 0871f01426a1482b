/*
 * Opens AddBankCardActivity for a result with request code 100 once onProceed runs.
 * MultiBankCardActivity hands this listener to AppUtils.requestWithUserInfo from its footer click,
 * and the result comes back through the activity's onActivityResult to its card helper.
 */
package com.alnevio.fund.activities.bank;

import android.content.Intent;

import com.alnevio.fund.activities.bank.card.AddBankCardActivity;
import com.alnevio.fund.api.task.InvestPreTask;

final class AddBankCardCallback implements InvestPreTask.ProceedListener {
    final MultiBankCardActivity activity;

    AddBankCardCallback(MultiBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        Intent intent = new Intent();
        intent.setClass(activity.context, AddBankCardActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
