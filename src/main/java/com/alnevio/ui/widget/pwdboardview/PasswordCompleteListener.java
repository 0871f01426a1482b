/*
 * Handles a finished entry reported by the grid password view. It hands the password to the
 * callback first, then switches the board to its verifying state, whether or not a callback is
 * set.
 */
package com.alnevio.ui.widget.pwdboardview;

import com.alnevio.fund.widget.girdpassword.GridPasswordView;

final class PasswordCompleteListener implements GridPasswordView.OnPasswordChangedListener {
    final PwdBoardView boardView;

    PasswordCompleteListener(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    public final void onInputFinish(String password) {
        if (this.boardView.callback != null) {
            this.boardView.callback.onPasswordComplete(password);
        }

        this.boardView.showVerifying();
    }
}
