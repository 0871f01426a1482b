/*
 * Pull-to-refresh handler for the fragment's scroll view. Each pull reloads the fragment's data
 * and posts a MeTabInfo tagged "MeFragment" on the default EventBus so subscribers can react to
 * it.
 */
package com.alnevio.fund.activities.me;

import android.widget.ScrollView;

import com.alnevio.fund.data.model.me.MeTabInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MeFragment fragment;

    RefreshListener(MeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh(PullToRefreshBase<ScrollView> refreshBase) {
        fragment.refreshData();
        EventBus.getDefault().post(new MeTabInfo("MeFragment"));
    }
}
