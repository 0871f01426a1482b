package com.alnevio.fund.activities.friends;

import android.view.View;

/**
 * The switcher's first tab shows the contact list.
 */
final class TabSwitchListener implements View.OnClickListener {

    final FriendsMainFragment fragment;

    TabSwitchListener(FriendsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.currentTab = 0;
        fragment.showTab(0);
    }
}
