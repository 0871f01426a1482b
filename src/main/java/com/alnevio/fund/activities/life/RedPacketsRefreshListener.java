/*
 * Pull-to-refresh for red packet records. Pulling down resets pageIndex to 1 and then loads;
 * pulling up loads with the current pageIndex. The raw listener type accepts any refreshable view.
 */
package com.alnevio.fund.activities.life;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RedPacketsRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final LifeRedPacketsRecordAcitivity activity;

    RedPacketsRefreshListener(LifeRedPacketsRecordAcitivity liferedpacketsrecordacitivity) {
        activity = liferedpacketsrecordacitivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.pageIndex = 1;
        activity.loadRecords();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.loadRecords();
    }
}
