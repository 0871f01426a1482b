/*
 * Maps the pull-down gesture to page 1 of the project list and load more to the activity's current
 * pageNumber, which ProjectListCallback advances after each page it receives.
 */
package com.u51.android.rpb.activity.timedeposit;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

//定期理财 刷新列表项
final class ProjectRefreshListener extends RefreshListener {
    final TimeDepositProjectActivity activity;
    
    ProjectRefreshListener(TimeDepositProjectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        activity.pageNumber = 1;
        activity.loadProjects(activity.pageNumber);
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout layout) {
        activity.loadProjects(activity.pageNumber);
    }
}
