/*
 * Pull-to-refresh listener for the flow list; only the pull-up gesture acts, calling requestFlow
 * for the activity's current type.
 */
package com.alnevio.fund.activities.invest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FlowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final InvestFundFlowActivity activity;
    
    FlowRefreshListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase pullToRefreshBase)
    {
    }
    
    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase pullToRefreshBase)
    {
        InvestFundFlowActivity.requestFlow(this.activity, this.activity.currentType());
    }
}
