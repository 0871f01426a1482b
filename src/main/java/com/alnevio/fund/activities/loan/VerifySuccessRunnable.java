package com.alnevio.fund.activities.loan;

import com.alnevio.fund.util.UiHelper;

/**
 * Runs after the success delay: closes the dialog, then hands the password and ensign to the
 * listener if one is set.
 */
final class VerifySuccessRunnable implements Runnable {

    final PasswordVerifyDialog.PasswordVerifyTask task;

    VerifySuccessRunnable(com.alnevio.fund.activities.loan.PasswordVerifyDialog.PasswordVerifyTask passwordVerifyTask) {
        this.task = passwordVerifyTask;
    }

    @Override
    public final void run() {
        UiHelper.dismissDialog(this.task.dialog);
        if (this.task.dialog.listener != null) {
            this.task.dialog.listener.onVerified(this.task.password, this.task.ensign);
        }

    }
}
