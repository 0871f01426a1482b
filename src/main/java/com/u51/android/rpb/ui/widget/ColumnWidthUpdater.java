/*
 * A Runnable that LoanGridTable.setItems posts to the grid, so updateLongestTitles runs on a later
 * UI-thread pass instead of inside setItems.
 */
package com.u51.android.rpb.ui.widget;

final class ColumnWidthUpdater implements Runnable {

    final LoanGridTable table;

    ColumnWidthUpdater(LoanGridTable table) {
        this.table = table;
    }

    @Override
    public final void run() {
        table.updateLongestTitles();
    }
}
