/*
 * Connects pull-to-refresh on the rank list to its loader. Pulling down resets the activity's page
 * to 1 before loading; pulling up loads with the page as it stands.
 */
package com.alnevio.fund.activities.life;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LifeRankRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LifeRankListActivity activity;

    LifeRankRefreshListener(LifeRankListActivity lifeRankListActivity) {
        activity = lifeRankListActivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        // Must come before loadRankList so the reload starts from the first page.
        activity.page = 1;
        activity.loadRankList();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.loadRankList();
    }
}
