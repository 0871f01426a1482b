/*
 * After the password dialog verifies the user, starts the withdrawal submission task with the
 * user's id and token, the amount held by the withdrawal callback, the verification result and the
 * id of the activity's selected card.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog.PasswordVerifyListener;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class AuthPasswordListener implements PasswordVerifyListener {

    final WithdrawCallback withdrawCallback;

    AuthPasswordListener(WithdrawCallback callback) {
        withdrawCallback = callback;
    }

    @Override
    public final void onVerified(String password, String result) {
        // The card is read at verification time, and no task starts if none is selected then.
        if (withdrawCallback.activity.selectedCard == null) {
            return;
        }

        UserInfo info = UserSession.getInstance().getUserInfo();
        // The task receives these five strings in this order: user id, token, amount, verification
        // result, card id.
        withdrawCallback.activity.new SubmitWithdrawTask().execute(new String[]{info.getUserId(), info.getToken(),
                withdrawCallback.amount, result, "" + withdrawCallback.activity.selectedCard.getId()});
    }
}
