/*
 * A pull refresh on the invest scroll view reloads invest info. When a user session exists and the
 * fragment is attached, it also runs a MaintainInfoTask with the user id and token.
 */
package com.alnevio.fund.activities.invest;

import android.widget.ScrollView;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
    final InvestFragment fragment;
    
    ScrollViewRefreshListener(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh(final PullToRefreshBase<ScrollView> pullToRefreshBase)
    {
        // loadInvestInfo runs even with no session; only the extra task is guarded.
        this.fragment.loadInvestInfo();
        final UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null && this.fragment.getActivity() != null)
        {
            final MaintainInfoTask task = new MaintainInfoTask(this.fragment.getActivity());
            task.execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
        }
    }
}
