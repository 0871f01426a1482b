/*
 * Runnable posted by InvestHomeSubscriber that ends the pull-to-refresh animation on that
 * subscriber's fragment.
 */
package com.alnevio.fund.activities.invest;

final class RefreshCompleteRunnable implements Runnable
{
    final InvestHomeSubscriber subscriber;
    
    RefreshCompleteRunnable(final InvestHomeSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }
    
    @Override
    public final void run()
    {
        this.subscriber.fragment.pullRefreshView.onRefreshComplete();
    }
}
