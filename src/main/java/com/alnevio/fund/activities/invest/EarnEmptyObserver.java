/*
 * Adapter observer that shows the earnings activity's empty view when the adapter has no rows and
 * hides it otherwise, checked again after every change or invalidation.
 */
package com.alnevio.fund.activities.invest;

import android.database.DataSetObserver;
import android.view.View;

final class EarnEmptyObserver extends DataSetObserver {
	final InvsetEarnActivity activity;

    EarnEmptyObserver(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onChanged() {
		super.onChanged();
		// For example, a count of 0 gives VISIBLE and a count of 3 gives GONE.
		if (activity.adapter.getCount() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onInvalidated() {
		super.onInvalidated();
		if (activity.adapter.getCount() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}
}
