/*
 * Pull-to-refresh listener for the fragment's scroll view; each pull calls loadData(false), and
 * the indicator stops where onRefreshComplete is called, as in HomePageSubscriber.onComplete.
 */
package com.alnevio.fund.activities.renpinpay;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RenPinPayRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final RenPinPayFragment fragment;

    RenPinPayRefreshListener(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadData(false);
    }
}
