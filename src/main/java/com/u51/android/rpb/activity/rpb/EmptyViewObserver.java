/*
 * Keeps the fund list's empty view in step with the adapter it observes: it shows the empty view
 * (VISIBLE) when the adapter holds no items and hides it (GONE) when it holds any.
 */
package com.u51.android.rpb.activity.rpb;

import android.database.DataSetObserver;

final class EmptyViewObserver extends DataSetObserver {
    final InvestRpbActivity activity;

    EmptyViewObserver(InvestRpbActivity investRpbActivity) {
        this.activity = investRpbActivity;
    }

    @Override
    public final void onChanged() {
        if (this.activity.adapter.getCount() == 0) {
            this.activity.emptyView.setVisibility(0);
        } else {
            this.activity.emptyView.setVisibility(8);
        }
    }

    @Override
    public final void onInvalidated() {
        // Invalidation uses the same count check, so either kind of notify updates the view.
        if (this.activity.adapter.getCount() == 0) {
            this.activity.emptyView.setVisibility(0);
        } else {
            this.activity.emptyView.setVisibility(8);
        }
    }
}
