/*
 * Receives the password typed into the pay-password dialog shown after the detect step and passes
 * it as the ensign for the final withdraw submission.
 */
package com.u51.android.rpb.activity.withdraw;

import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class PinInputListener implements PayPasswordDialog.PasswordListener {

    final WithDrawActivity activity;

    PinInputListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPasswordEntered(String password) {
        activity.submitWithdraw(password);
    }

}
