/*
 * Runs 1500 ms after showSuccess. It clears the password board and then tells the callback, if one
 * is set, that the flow has finished.
 */
package com.alnevio.ui.widget.pwdboardview;

final class FinishRunnable implements Runnable {
    final PwdBoardView boardView;

    FinishRunnable(PwdBoardView pwdBoardView) {
        this.boardView = pwdBoardView;
    }

    public final void run() {
        this.boardView.reset();

        if (this.boardView.callback != null) {
            this.boardView.callback.onFinished();
        }
    }
}
