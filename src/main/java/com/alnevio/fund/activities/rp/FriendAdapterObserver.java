package com.alnevio.fund.activities.rp;

import android.database.DataSetObserver;
import android.view.View;

/**
 * While the contacts tab shows, a finished load (state 2) that left only the summary row shows
 * the empty view; any other change hides it.
 */
final class FriendAdapterObserver extends DataSetObserver {

    final RenpinFragment fragment;
    private final int tab;

    FriendAdapterObserver(RenpinFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final void onChanged() {
        if (fragment.currentTab == tab) {
            if (fragment.friendsState == 2 && fragment.friendAdapter.getCount() == 1) {
                fragment.showEmptyView(tab);
            } else {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
