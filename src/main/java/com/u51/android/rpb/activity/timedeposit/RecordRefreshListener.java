/*
 * Routes pull-down refresh to page 1 with refresh set to true, and load more to the activity's
 * current pageNumber with refresh set to false. This lets RecordListCallback close the indicator
 * that started the request.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

//定期理财 处理刷新动作
final class RecordRefreshListener extends RefreshListener {
    final TimeDepositRecordActivity activity;

    RecordRefreshListener(TimeDepositRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.pageNumber = 1;
        activity.loadRecords(activity.pageNumber, true);
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout layout) {
        activity.loadRecords(activity.pageNumber, false);
    }
}
