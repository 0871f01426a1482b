package com.alnevio.fund.activities.rp;

import android.database.DataSetObserver;
import android.view.View;

/**
 * While the tag feed tab shows, a finished load (state 2) that left no rows shows
 * the empty view; any other change hides it.
 */
final class TagAdapterObserver extends DataSetObserver {

    final RenpinFragment fragment;
    private final int tab;

    TagAdapterObserver(RenpinFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final void onChanged() {
        if (fragment.currentTab == tab) {
            if (fragment.tagState == 2 && fragment.tagAdapter.getCount() == 0) {
                fragment.showEmptyView(tab);
            } else {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
