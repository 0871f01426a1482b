/*
 * Runnable posted to a clickable loan-detail row that sets the row's icon padding to zero once the
 * row's message queue runs it, after the row is in its card.
 */
package com.u51.android.rpb.activity.rpb;

import com.cabe.lib.ui.rowview.HorizontalRowView;

final class ClearIconPaddingTask implements Runnable {
    final InvestLoanDetailActivity activity;
    final HorizontalRowView view;

    ClearIconPaddingTask(InvestLoanDetailActivity investLoanDetailActivity, HorizontalRowView horizontalRowView) {
        this.activity = investLoanDetailActivity;
        this.view = horizontalRowView;
    }

    @Override
    public final void run() {
        this.view.setIconPadding(0);
    }
}
