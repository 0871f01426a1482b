/*
 * Keeps the activity's empty view in step with its adapter. Whenever the adapter reports changed
 * or invalidated data, the view is shown (0 is View.VISIBLE) if the adapter holds no rows, and
 * hidden (8 is View.GONE) otherwise.
 */
package com.u51.android.rpb.activity.earn;

import android.database.DataSetObserver;

final class EarnAdapterObserver extends DataSetObserver {
    final YesterdayEarnActivity activity;

    EarnAdapterObserver(YesterdayEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (this.activity.adapter.getCount() == 0) {
            this.activity.emptyView.setVisibility(0);
        } else {
            this.activity.emptyView.setVisibility(8);
        }
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        if (this.activity.adapter.getCount() == 0) {
            this.activity.emptyView.setVisibility(0);
        } else {
            this.activity.emptyView.setVisibility(8);
        }
    }
}
