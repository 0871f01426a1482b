package com.alnevio.fund.activities.friends;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the friend's info.
 */
final class FriendsRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final FriendsInfoActivity activity;

    FriendsRefreshListener(FriendsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        activity.loadFriendInfo();
    }
}
