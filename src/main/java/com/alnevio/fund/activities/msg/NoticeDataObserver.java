/*
 * Keeps the center activity's empty view in step with its adapter: on every change or invalidation
 * the view is hidden when the adapter has rows and shown when the adapter is null or empty.
 */
package com.alnevio.fund.activities.msg;

import android.database.DataSetObserver;
import android.view.View;

final class NoticeDataObserver extends DataSetObserver {

	final MessageCenterActivity activity;

	NoticeDataObserver(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged() {
		if (null != activity.adapter && activity.adapter.getCount() != 0) {
			activity.emptyView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onInvalidated() {
		if (null != activity.adapter && activity.adapter.getCount() != 0) {
			activity.emptyView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
