package com.alnevio.fund.activities.invest;

import android.database.DataSetObserver;
import android.view.View;

/**
 * The empty view follows the flow adapter count on both change and invalidation.
 */
final class FundFlowDataObserver extends DataSetObserver {

    final InvsetFundFlowActivity activity;

    FundFlowDataObserver(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        activity.emptyView.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
