package com.alnevio.fund.activities.friends.contact;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the list from the first page; a load already running is left to finish.
 */
final class ContactRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final ContactDescOrderFragment fragment;

    ContactRefreshListener(ContactDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        if (fragment.taskHandle == null) {
            ContactDescOrderFragment.resetPageIndex(fragment);
            fragment.refreshing = true;
            fragment.taskHandle = new ContactLoadTask(fragment);
            fragment.taskHandle.execute(new String[0]);
        }
    }
}
