/*
 * Runs after password verification: stores the returned token on the activity, where
 * ConfirmClickListener later sends it with the loan submission, and then opens the confirm dialog.
 */
package com.alnevio.fund.activities.loan;

final class BankSelectCallback implements PasswordVerifyDialog.PasswordVerifyListener {
    final LoanOnlineActivity activity;

    BankSelectCallback(LoanOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVerified(String token, String value) {
        activity.token = token;
        activity.showConfirmDialog();
    }
}
