package com.alnevio.fund.activities.friends.weibo;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads the first page; a load already running is left to finish.
 */
final class WeiboRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final WeiboDescOrderFragment fragment;

    WeiboRefreshListener(WeiboDescOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        if (fragment.taskHandle == null) {
            fragment.refreshing = true;
            AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
            fragment.taskHandle = new WeiboFriendsTask(fragment, WeiboDescOrderFragment.resetPageIndex(fragment));
            fragment.taskHandle.executeTask(new String[] { accountInfo.getUserId(), accountInfo.getToken() });
        }
    }
}
