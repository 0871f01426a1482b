/*
 * Adapter observer for Feeday7Activity that toggles the empty view after every change or
 * invalidation: it is shown when the adapter count is zero and hidden otherwise.
 */
package com.alnevio.fund.activities.invest;

import android.database.DataSetObserver;
import android.view.View;

final class Feeday7EmptyObserver extends DataSetObserver {
	final Feeday7Activity activity;

    Feeday7EmptyObserver(Feeday7Activity activity) {
        this.activity = activity;
    }

    @Override
	public final void onChanged() {

		super.onChanged();

		// The superclass call runs first; a count of 0 then gives VISIBLE, and any positive count
		// gives GONE.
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
