package com.alnevio.fund.activities.loan;

import android.view.View;

/**
 * Shows the password keyboard and hides the progress area once the dialog's views are laid out.
 */
final class PasswordDialogInitRunnable implements Runnable {

    final PasswordVerifyDialog dialog;

    PasswordDialogInitRunnable(PasswordVerifyDialog dialog3) {
        this.dialog = dialog3;
    }

    @Override
    public final void run() {
        this.dialog.keyboardHelper.show();
        this.dialog.progressLayout.setVisibility(View.GONE);
    }

}
