/*
 * After each change or invalidation of the adapter, works out whether the fund-flow list is empty
 * and passes that to updateEmptyState. That method shows or hides the empty layout and sets its
 * message by fund type.
 */
package com.u51.android.rpb.activity.fundflow;

import android.database.DataSetObserver;

final class BalanceObserver extends DataSetObserver {
    final FundFlowActivity activity;

    BalanceObserver(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        boolean empty = this.activity.adapter.getCount() == 0;
        this.activity.updateEmptyState(empty);
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        boolean empty = this.activity.adapter.getCount() == 0;
        this.activity.updateEmptyState(empty);
    }
}
