package com.alnevio.fund.activities.friends.contact;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher.EventListener;

/**
 * A connection event reloads the list through the pull-to-refresh view, unless a reload runs.
 */
final class ContactSessionListener implements EventListener {

    final ContactDescOrderFragment fragment;

    ContactSessionListener(ContactDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(int eventType, Bundle extras, Object payload) {
        if (!fragment.refreshing && fragment.listView != null) {
            fragment.listView.setRefreshing(true);
        }
    }
}
