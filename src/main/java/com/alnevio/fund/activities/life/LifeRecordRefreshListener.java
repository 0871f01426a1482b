/*
 * Pull-to-refresh handler for the record list. Pulling down sets pageIndex to 1 and reloads;
 * pulling up calls loadRecords with pageIndex unchanged.
 */
package com.alnevio.fund.activities.life;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LifeRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LifeRecordListActivity activity;

    LifeRecordRefreshListener(LifeRecordListActivity lifeRecordListActivity) {
        activity = lifeRecordListActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        // The reset must come before loadRecords so the reload begins at page 1.
        activity.pageIndex = 1;
        activity.loadRecords();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.loadRecords();
    }
}
