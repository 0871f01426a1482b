package com.alnevio.fund.activities.rp;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling up loads the next page of the tag's friends.
 */
final class TagRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final TagFriendListActivity activity;

    TagRefreshListener(TagFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        AccountInfo account = AppServices.getInstance().getAccountInfo();
        new TagFriendsLoadTask(activity, activity.currentPage + 1).executeTask(new String[] {
                account.getUserId(), account.getToken()
        });
    }
}
