/*
 * Fills the filter popup with the fund filter types returned by the activity's
 * FundFilterTypesQuery, after the base subscriber has seen the data.
 */
package com.u51.android.rpb.activity.fundflow;

import com.alnevio.rpapi.subscriber.CmdSubscriber;

import java.util.List;

final class FilterTypesSubscriber extends CmdSubscriber {
    final FundFlowActivity activity;

    FilterTypesSubscriber(FundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object obj) {
        List list = (List) obj;
        super.onData(list);
        this.activity.filterPopup.setTypes(list);
    }
}
