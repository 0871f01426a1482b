/*
 * List item listener that ignores which item was tapped and reloads the activity's data.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final InvestChongzhiActivity activity;

    ItemClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long arg3) {
        activity.loadData();
    }
}
