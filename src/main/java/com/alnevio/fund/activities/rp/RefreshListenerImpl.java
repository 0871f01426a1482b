package com.alnevio.fund.activities.rp;

import com.alnevio.fund.widget.RefreshListener;

/**
 * Pull-down reloads the profile and the current tab from page 1.
 */
final class RefreshListenerImpl implements RefreshListener {

    final RenpinFragment fragment;

    RefreshListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadContacts();
        fragment.switchTab(fragment.currentTab);
    }
}
