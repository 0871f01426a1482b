/*
 * Watches the red packets record adapter. It shows the empty view with a fixed message when the
 * adapter has no items and hides it otherwise.
 */
package com.alnevio.fund.activities.life;

import android.database.DataSetObserver;

final class RedPacketsEmptyObserver extends DataSetObserver {
    final LifeRedPacketsRecordAcitivity activity;

    RedPacketsEmptyObserver(LifeRedPacketsRecordAcitivity liferedpacketsrecordacitivity) {
        super();
        activity = liferedpacketsrecordacitivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (activity.recordAdapter.getCount() == 0) {
            // 0 is View.VISIBLE and 8 below is View.GONE, so when hidden the empty view takes no
            // layout space.
            activity.emptyView.setVisibility(0);
            activity.emptyView.setText("\u7EA2\u5305\u4E3A\u7A7A");
            return;
        } else {
            activity.emptyView.setVisibility(8);
            return;
        }
    }
}
