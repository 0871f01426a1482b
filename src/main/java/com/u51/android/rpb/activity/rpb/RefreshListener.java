/*
 * Load-more listener for the fund list. Pulling to refresh does nothing; loading more requests the
 * activity's current next page.
 */
package com.u51.android.rpb.activity.rpb;

import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

final class RefreshListener extends com.alnevio.ui.widget.refresh.RefreshListener {
    final InvestRpbActivity activity;

    RefreshListener(InvestRpbActivity investRpbActivity) {
        this.activity = investRpbActivity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout swipeRefreshLayout) {
        super.onLoadMore(swipeRefreshLayout);
        // Reads page at call time, so the value FundListCallback set after the previous reply is
        // requested.
        this.activity.loadFund(this.activity.page);
    }
}
