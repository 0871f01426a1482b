/*
 * Pull listener for the fund list. Pulling down does nothing. Pulling up loads the page number
 * stored on the activity, which the fund page callback advances after each page that leaves rows
 * still to fetch.
 */
package com.alnevio.fund.activities.invest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final InvestRpbActivity activity;

    LoadMoreListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(activity.page);
    }
}
