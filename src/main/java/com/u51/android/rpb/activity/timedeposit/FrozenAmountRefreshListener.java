/*
 * Pull-down refresh is ignored for the frozen-amount list. Load more requests activity.pageNo,
 * which FrozenAmountListCallback increments after each page arrives, so repeated load-more
 * gestures move forward through the pages.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

final class FrozenAmountRefreshListener extends RefreshListener {
    final TimeDepositFrozenAmountActivity activity;

    FrozenAmountRefreshListener(TimeDepositFrozenAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        //不支持刷新
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout layout) {
        activity.loadPage(activity.pageNo);
    }
}
