package com.alnevio.fund.activities.friends;

import android.view.View;

/**
 * The switcher's second tab shows the Weibo list.
 */
final class TabChangeListener implements View.OnClickListener {

    final FriendsMainFragment fragment;

    TabChangeListener(FriendsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.currentTab = 1;
        fragment.showTab(1);
    }
}
