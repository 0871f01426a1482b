package com.alnevio.fund.activities.friends;

import android.view.View;

import com.alnevio.fund.R;

/**
 * The title's action icon switches the contact list between its two orders (tab type 1 and 2) and
 * shows the icon of the order now chosen.
 */
final class TabClickListener implements View.OnClickListener {

    final FriendsMainFragment fragment;

    TabClickListener(FriendsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.contactFragment != null) {
            if (fragment.contactFragment.getTabType() == 1) {
                fragment.contactFragment.setTabType(2);
                fragment.titleSwitcher.setActionIcon(R.drawable.ic_org_wzinvest_btn);
            } else {
                fragment.contactFragment.setTabType(1);
                fragment.titleSwitcher.setActionIcon(R.drawable.ic_org_wzent_btn);
            }
        }
    }
}
