/*
 * Keeps InvestFundFlowActivity's empty view in step with its record adapter: on both a data change
 * and an invalidation it shows the empty view exactly when the adapter holds zero records.
 */
package com.alnevio.fund.activities.invest;

import android.database.DataSetObserver;

final class FlowDataObserver extends DataSetObserver
{
    final InvestFundFlowActivity activity;
    
    FlowDataObserver(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged()
    {
        super.onChanged();
        final InvestFundFlowActivity activity = this.activity;
        InvestFundFlowActivity.showEmptyView(activity, this.activity.adapter.getCount() == 0);
    }
    
    @Override
    public final void onInvalidated()
    {
        super.onInvalidated();
        final InvestFundFlowActivity activity = this.activity;
        InvestFundFlowActivity.showEmptyView(activity, this.activity.adapter.getCount() == 0);
    }
}
