/*
 * Runnable that sets one horizontal row view's icon padding to zero when it runs, for example
 * after being posted to a view.
 */
package com.alnevio.fund.activities.invest;

import com.cabe.lib.ui.rowview.HorizontalRowView;

final class ResetIconPaddingRunnable implements Runnable {

    final InvestRpbDetailActivity activity;
    final HorizontalRowView view;

    ResetIconPaddingRunnable(InvestRpbDetailActivity activity, HorizontalRowView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setIconPadding(0);
    }
}
