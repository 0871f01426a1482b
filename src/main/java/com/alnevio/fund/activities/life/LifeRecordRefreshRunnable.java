/*
 * Puts the record list's pull-to-refresh view into its refreshing state. Unlike the rank version,
 * it neither resets the page nor starts a load itself.
 */
package com.alnevio.fund.activities.life;

final class LifeRecordRefreshRunnable implements Runnable {
    final LifeRecordListActivity activity;

    LifeRecordRefreshRunnable(LifeRecordListActivity lifeRecordListActivity) {
        activity = lifeRecordListActivity;
    }

    @Override
    public final void run() {
        activity.listView.setRefreshing(true);
    }
}
