/*
 * Handles a two-choice dialog. Index 0 closes the loan activity, and index 1 reloads its loan info
 * through LoadLoanInfoTask with the session user id and token. The dialog is dismissed first in
 * every case, and any other index does nothing more.
 */
package com.alnevio.fund.activities.loan;

import android.content.DialogInterface;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class ExitDialogClickListener implements
        DialogInterface.OnClickListener {
    final LoanOnlineActivity activity;

    ExitDialogClickListener(LoanOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            activity.finish();
        } else if (which == 1) {
            final UserInfo userInfo = UserSession.getInstance().getUserInfo();
            activity.new LoadLoanInfoTask().execute(new String[]{
                    userInfo.getUserId(), userInfo.getToken()});
        }
    }
}
