package com.alnevio.fund.activities.record;

import android.database.DataSetObserver;
import android.view.View;

/**
 * The total line is shown only once records are in the list.
 */
final class TradingRecordDataObserver extends DataSetObserver {

    final TradingRecordActivity activity;

    TradingRecordDataObserver(TradingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        activity.totalView.setVisibility(activity.adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
