/*
 * Reloads the loan fragment's data whenever the user pulls its scroll view down to refresh. The
 * refresh view argument is not used.
 */
package com.alnevio.fund.activities.loan;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class LoanPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final LoanFragment fragment;

    LoanPullRefreshListener(LoanFragment frag) {
        fragment = frag;
    }

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadData();
	}
}
