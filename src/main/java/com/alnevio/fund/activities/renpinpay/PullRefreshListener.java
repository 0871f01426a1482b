/*
 * Connects the discover list's pull gestures to loading: pulling up from the end requests the next
 * page through loadMerchants, while pulling down does nothing here.
 */
package com.alnevio.fund.activities.renpinpay;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final RenPinPayDiscoverActivity activity;

    PullRefreshListener(RenPinPayDiscoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // loadMerchants ignores this pull while an earlier request is still running.
        activity.loadMerchants();
    }

}
