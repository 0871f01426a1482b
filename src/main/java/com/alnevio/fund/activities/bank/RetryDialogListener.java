package com.alnevio.fund.activities.bank;

import android.content.DialogInterface;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * Button 0 ("退出") leaves the screen; button 1 ("重试") loads the card holder data again.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {

    final AddBankCardActivity activity;

    RetryDialogListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.finish();
        } else if (which == 1) {
            AccountInfo acc = AppServices.getInstance().getAccountInfo();
            new LoadAddCardInfoTask(activity).executeTask(acc.getUserId(), acc.getSessionId());
        }
    }
}
