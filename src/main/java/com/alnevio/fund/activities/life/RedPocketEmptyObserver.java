/*
 * Applies the same empty-state logic to the red pocket screen, keyed on allAdapter. Zero items
 * makes emptyView visible with the fixed text; any items set it to GONE.
 */
package com.alnevio.fund.activities.life;

import android.database.DataSetObserver;

final class RedPocketEmptyObserver extends DataSetObserver {
    final LifeRedPocketAcitivity activity;

    RedPocketEmptyObserver(LifeRedPocketAcitivity liferedpocketacitivity) {
        super();
        activity = liferedpocketacitivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        if (activity.allAdapter.getCount() == 0) {
            activity.emptyView.setVisibility(0);
            activity.emptyView.setText("\u7EA2\u5305\u4E3A\u7A7A");
            return;
        } else {
            activity.emptyView.setVisibility(8);
            return;
        }
    }
}
