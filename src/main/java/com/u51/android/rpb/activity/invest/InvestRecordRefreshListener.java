/*
 * Wires the record list's refresh layout to paging: pull-down refresh does nothing, and each
 * load-more runs the base handling and then calls InvestRecordActivity.requestRecords.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

/**
 * Refresh 监听器
 * 
 */
final class InvestRecordRefreshListener extends RefreshListener {
    final InvestRecordActivity activity;

    InvestRecordRefreshListener(InvestRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down refresh is ignored; the list only grows through load-more.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(SwipeRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        InvestRecordActivity.requestRecords(activity);
    }
}
