/*
 * Starts a fresh rank list load: it resets the page to 1, shows the refresh indicator, then loads.
 * mListView must already be set when this runs.
 */
package com.alnevio.fund.activities.life;

final class LifeRankRefreshRunnable implements Runnable {
    final LifeRankListActivity activity;

    LifeRankRefreshRunnable(LifeRankListActivity lifeRankListActivity) {
        activity = lifeRankListActivity;
    }

    @Override
    public final void run() {
        activity.page = 1;
        activity.mListView.setRefreshing(true);
        activity.loadRankList();
    }
}
