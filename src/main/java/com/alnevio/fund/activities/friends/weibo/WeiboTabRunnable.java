package com.alnevio.fund.activities.friends.weibo;

/**
 * After a tab switch the list is reloaded through the pull-to-refresh view.
 */
final class WeiboTabRunnable implements Runnable {

    final WeiboDescOrderFragment fragment;

    WeiboTabRunnable(WeiboDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.listView.setRefreshing(true);
    }
}
