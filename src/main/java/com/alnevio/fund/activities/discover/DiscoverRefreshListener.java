package com.alnevio.fund.activities.discover;

import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads page 1; a load already running is left to finish.
 */
final class DiscoverRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final DiscoverFragment fragment;

    DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        if (fragment.dataTask == null) {
            fragment.page = 1;
            AccountInfo user = AppServices.getInstance().getAccountInfo();
            fragment.dataTask = new DiscoverTask(fragment, fragment.page);
            fragment.dataTask.runTask(new String[]{user.getUserId(), user.getToken()});
        }
    }
}
