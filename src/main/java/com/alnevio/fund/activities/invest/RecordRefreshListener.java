/*
 * Listens for pull-to-refresh on the record list: pulling up loads more records through the
 * activity, and pulling down does nothing.
 */
package com.alnevio.fund.activities.invest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RecordRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final QuxianChongziRecordActivity activity;

    RecordRefreshListener(QuxianChongziRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Record loading is handled by the activity; this listener only triggers it.
        this.activity.loadRecords();
    }

}
