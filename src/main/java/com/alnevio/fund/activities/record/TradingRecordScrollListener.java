package com.alnevio.fund.activities.record;

import android.view.View;
import android.widget.AbsListView;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;

/**
 * Reaching the end of the list loads the next page, unless a load runs or has failed (1) or all
 * pages are in (2).
 */
final class TradingRecordScrollListener implements AbsListView.OnScrollListener {

    final TradingRecordActivity activity;

    TradingRecordScrollListener(TradingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (activity.loadState == 0 && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadState = 1;
            activity.setFooterVisibility(View.VISIBLE);
            AccountInfo userInfo = AppServices.getInstance().getAccountInfo();
            activity.loadTask = new TradingRecordTask(activity, activity.pageIndex);
            activity.loadTask.startTask(new String[] { userInfo.getUserId(), userInfo.getToken() });
        }
    }
}
