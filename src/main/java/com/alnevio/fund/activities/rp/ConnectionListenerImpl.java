package com.alnevio.fund.activities.rp;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher.EventListener;

/**
 * A friend's tags changed (event 3): the profile and the tag feed showing are loaded again.
 */
final class ConnectionListenerImpl implements EventListener {

    final RenpinFragment fragment;

    ConnectionListenerImpl(RenpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(int eventType, Bundle extras, Object payload) {
        if (eventType == 3) {
            fragment.loadContacts();
            if (fragment.currentTab == 2) {
                fragment.switchTab(2);
            }
        }
    }
}
