/*
 * Relays adapter data-set notifications to its WheelView: onChanged calls invalidateWheel(false)
 * and onInvalidated calls invalidateWheel(true).
 */
package com.alnevio.fund.widget.wheel;

import android.database.DataSetObserver;

/**
 * @类说明:WheelView数据观察
 */
final class WheelDataObserver extends DataSetObserver {

	final WheelView view;

	WheelDataObserver(WheelView wheelView) {
		this.view = wheelView;
	}

	@Override
	public final void onChanged() {
		view.invalidateWheel(false);
	}

	@Override
	public final void onInvalidated() {
		view.invalidateWheel(true);
	}
}
