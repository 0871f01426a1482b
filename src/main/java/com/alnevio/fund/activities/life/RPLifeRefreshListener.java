/*
 * Pull-to-refresh on the fragment's scroll view reloads the life list. There is only one pull
 * direction, so no page state is touched.
 */
package com.alnevio.fund.activities.life;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RPLifeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final RPLifeFragment fragment;

    RPLifeRefreshListener(RPLifeFragment rplifefragment) {
        fragment = rplifefragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase) {
        fragment.loadLifeList();
    }
}
