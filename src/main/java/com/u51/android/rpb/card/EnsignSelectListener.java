/*
 * Takes the password typed into the pay-password dialog, stores it on the presenter, then asks the
 * presenter to send the SMS code.
 */
package com.u51.android.rpb.card;

import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class EnsignSelectListener implements PayPasswordDialog.PasswordListener {
    final MultiCardOpenPresenter presenter;

    EnsignSelectListener(MultiCardOpenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // PayPasswordDialog.PasswordListener
    public final void onPasswordEntered(String password) {
        MultiCardOpenPresenter presenter = this.presenter;
        // This is stored first so that the SMS dialog's resend button can reuse the same value
        // later.
        presenter.ensign = password;
        presenter.sendSmsCode(password);
    }
}
