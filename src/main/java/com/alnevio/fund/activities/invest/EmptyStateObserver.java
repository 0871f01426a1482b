/*
 * Keeps the fund list's empty-state view in step with its adapter: on any change or invalidation
 * the view is shown when the adapter has zero items and hidden otherwise.
 */
package com.alnevio.fund.activities.invest;

import android.database.DataSetObserver;
import android.view.View;

final class EmptyStateObserver extends DataSetObserver {

    final InvestRpbActivity activity;

    EmptyStateObserver(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        if (activity.adapter.getCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onInvalidated() {
        if (activity.adapter.getCount() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
