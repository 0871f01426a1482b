/*
 * When the layout asks for more rows, loads the next page of the currently selected fund type; a
 * refresh request does nothing.
 */
package com.u51.android.rpb.activity.fundflow;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

final class FundFlowRefreshListener extends RefreshListener {
    final FundFlowActivity activity;

    FundFlowRefreshListener(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout layout) {
        // loadFlows reads the page counter for that type, which the previous page's subscriber has
        // already advanced.
        this.activity.loadFlows(this.activity.fundType);
    }
}
