/*
 * Pulling down restarts the loan list from page one. Pulling up calls loadList without changing
 * pageIndex.
 */
package com.alnevio.fund.activities.loan;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LoanListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final LoanListActivity activity;

    LoanListRefreshListener(LoanListActivity act) {
        activity = act;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.pageIndex = 1;
        activity.loadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.loadList();
    }
}
