/*
 * Connects the fund filter list's swipe layout to the fragment. Pulling down reloads from page 1,
 * sized to the rows shown, and load-more asks for the fragment's current pageNo with the fixed
 * page size of 20.
 */
package com.u51.android.rpb.fragment.fund;

import com.alnevio.ui.widget.refresh.RefreshListener;
import com.alnevio.ui.widget.refresh.SwipeRefreshLayout;

final class FundFilterRefreshListener extends RefreshListener
{

    FundFilterRefreshListener(InvestFundFilterFragment investfundfilterfragment)
    {
        super();
        fragment = investfundfilterfragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.reloadFirstPage();
    }

    @Override
    public final void onLoadMore(SwipeRefreshLayout swiperefreshlayout)
    {
        super.onLoadMore(swiperefreshlayout);
        fragment.loadFlowPage(fragment.pageNo, 20);
    }

    final InvestFundFilterFragment fragment;
}
