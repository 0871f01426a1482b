package com.alnevio.fund.activities.friends.weibo;

/**
 * Shows the refresh header while the first page started in onCreateView is still loading.
 */
final class WeiboLoadRunnable implements Runnable {

    final WeiboDescOrderFragment fragment;

    WeiboLoadRunnable(WeiboDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.taskHandle != null && !fragment.listView.isRefreshing()) {
            fragment.refreshing = true;
            fragment.listView.setRefreshing(true);
        }
    }
}
