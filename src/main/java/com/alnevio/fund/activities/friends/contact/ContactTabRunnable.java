package com.alnevio.fund.activities.friends.contact;

/**
 * After a tab switch the list starts again from its first row.
 */
final class ContactTabRunnable implements Runnable {

    final ContactDescOrderFragment fragment;

    ContactTabRunnable(ContactDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.listView.getRefreshableView().setSelection(0);
    }
}
