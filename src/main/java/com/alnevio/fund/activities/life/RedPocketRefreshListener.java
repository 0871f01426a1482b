/*
 * Pull-to-refresh for pockets. Pulling down resets pageIndex to 1 and calls loadPockets; pulling
 * up calls loadPockets with the current page.
 */
package com.alnevio.fund.activities.life;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RedPocketRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final LifeRedPocketAcitivity activity;

    RedPocketRefreshListener(LifeRedPocketAcitivity liferedpocketacitivity) {
        activity = liferedpocketacitivity;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.pageIndex = 1;
        activity.loadPockets();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
        activity.loadPockets();
    }
}
