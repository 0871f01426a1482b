package com.alnevio.fund.activities.invest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling up loads the next page of the current type.
 */
final class FundFlowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final InvsetFundFlowActivity activity;

    FundFlowRefreshListener(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshData();
    }
}
