package com.alnevio.fund.activities.renpinpay;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reloads data when the scroll view is pulled.
 */
final class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final RenPinPayFragment fragment;

    PullRefreshListener2(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadData(false);
    }
}
