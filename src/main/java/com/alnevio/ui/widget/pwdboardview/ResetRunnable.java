/*
 * Returns the password board to its input state; PwdBoardView posts one at construction.
 */
package com.alnevio.ui.widget.pwdboardview;

final class ResetRunnable implements Runnable {
    final PwdBoardView boardView;

    ResetRunnable(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    public final void run() {
        this.boardView.reset();
    }
}
