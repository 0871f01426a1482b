/*
 * Connects pull-to-refresh gestures on an InvestFundFilterFragment list to its loading methods:
 * pulling down calls reload, and pulling up calls loadMore with the fragment's page value.
 */
package com.alnevio.fund.activities.invest;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FilterListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final InvestFundFilterFragment fragment;
    
    FilterListRefreshListener(final InvestFundFilterFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView)
    {
        this.fragment.reload();
    }
    
    @Override
    public final void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView)
    {
        final InvestFundFilterFragment fragment = this.fragment;
        // The page passed is the fragment's field as it stands when the gesture fires; this
        // listener never changes it.
        InvestFundFilterFragment.loadMore(fragment, this.fragment.page);
    }
}
