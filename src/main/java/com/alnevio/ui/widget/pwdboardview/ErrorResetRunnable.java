/*
 * Runs 1500 ms after showError. It clears the password board back to its keypad and returns the
 * submit button to progress 0, so the user can enter again.
 */
package com.alnevio.ui.widget.pwdboardview;

final class ErrorResetRunnable implements Runnable {
    final PwdBoardView boardView;

    ErrorResetRunnable(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    public final void run() {
        this.boardView.reset();

        if (this.boardView.callback != null) {
            PwdBoardView.PwdBoardCallback unused = this.boardView.callback;
        }

        this.boardView.submitButton.setProgress(0);
    }
}
