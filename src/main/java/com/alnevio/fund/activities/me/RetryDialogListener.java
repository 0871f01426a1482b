package com.alnevio.fund.activities.me;

import android.content.DialogInterface;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * Button 0 ("退出") leaves the screen; button 1 ("重试") loads the person info again.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {

    final PersonInfoActivity activity;

    RetryDialogListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.finish();
        } else if (which == 1) {
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            new UserInfoTask(activity).executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        }
    }
}
