/*
 * Toggles the loan list between all orders and only those awaiting repayment. It sets the title's
 * right-hand label to offer the opposite choice, then restarts the list from page one with the
 * refresh indicator showing.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LoanFilterClickListener implements View.OnClickListener {

    final LoanListActivity activity;
    final TitleLayout layout;

    LoanFilterClickListener(LoanListActivity act, TitleLayout titleLayout) {
        activity = act;
        layout = titleLayout;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);

        // A filter other than "all" or "wait" is left as it is, but the list still reloads below.
        if (activity.filter.equals("all")) {
            activity.filter = "wait";
            layout.setRightText("显示全部");
        } else if (activity.filter.equals("wait")) {
            activity.filter = "all";
            layout.setRightText("仅待还");
        }
        // Paging is reset and the adapter cleared before loading, so rows for the new filter
        // replace the old ones instead of being appended to them.
        activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        activity.pageIndex = 1;
        activity.listView.setRefreshing(true);
        activity.adapter.clear();
        activity.loadList();
	}

}
