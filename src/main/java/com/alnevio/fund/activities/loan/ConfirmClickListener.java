/*
 * Submits the loan once the user confirms. It closes the confirm dialog and starts a
 * SubmitLoanTask built from the activity's current amount and months. The task gets the session
 * credentials, the chosen bank card and the verification token as its parameters.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 确定(申请)
 */
final class ConfirmClickListener implements View.OnClickListener {
    final LoanOnlineActivity activity;
    final LoanConfirmDialog dialog;

    ConfirmClickListener(LoanOnlineActivity loanOnlineActivity,
            LoanConfirmDialog dialog) {
        activity = loanOnlineActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        // The dialog is closed before the task starts, so a second tap on the same dialog can't
        // queue another submission.
        UiHelper.dismissDialog(dialog);
        final UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // Parameter order: user id, session token, the selected bank card's autoId, then the token
        // stored by BankSelectCallback.
        activity.new SubmitLoanTask(
                activity.loanAmount, activity.loanMonths).execute(new String[]{
                userInfo.getUserId(), userInfo.getToken(),
                activity.bankCard.getAutoId(), activity.token});
    }
}
