package com.u51.android.rpb.fragment;

/**
 * Posted once from initContent, it turns on the refresh spinner from the handler's queue.
 */
final class RefreshRunnable implements Runnable
{

	final InvestFragment fragment;

	RefreshRunnable(InvestFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		fragment.refreshLayout.setRefreshing(true);
	}
}
