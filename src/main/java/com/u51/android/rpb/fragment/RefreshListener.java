/*
 * Forwards pull-to-refresh from SwipeRefreshLayout to InvestFragment.onRefresh, the fragment's
 * shared reload path.
 */
package com.u51.android.rpb.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{

	final InvestFragment fragment;

	RefreshListener(InvestFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh()
	{
		fragment.onRefresh();
	}
}
