/*
 * Pull-to-refresh on the score list calls the fragment's loadData, the same reload the event
 * listener triggers for events 27 and 28.
 */
package com.alnevio.fund.activities.life;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RPScoreRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final RPScoreFragment fragment;

    RPScoreRefreshListener(RPScoreFragment rpscorefragment) {
        fragment = rpscorefragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        fragment.loadData();
    }
}
