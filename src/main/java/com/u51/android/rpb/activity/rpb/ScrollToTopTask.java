/*
 * Runnable that scrolls the loan detail scroll view back to its top.
 */
package com.u51.android.rpb.activity.rpb;

final class ScrollToTopTask implements Runnable {
    final LoanDetailCallback owner;

    ScrollToTopTask(LoanDetailCallback loanDetailCallback) {
        this.owner = loanDetailCallback;
    }

    @Override
    public final void run() {
        // 33 is View.FOCUS_UP, scrolling to the top.
        this.owner.activity.scrollView.fullScroll(33);
    }
}
