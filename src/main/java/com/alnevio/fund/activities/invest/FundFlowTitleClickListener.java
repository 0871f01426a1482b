package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * A title tap opens the type popup below the title and turns the arrow up.
 */
final class FundFlowTitleClickListener implements View.OnClickListener {

    final InvsetFundFlowActivity activity;

    FundFlowTitleClickListener(InvsetFundFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.selectionChanged = true;
        activity.applyType(activity.fundType, activity.selectionChanged);
        activity.showPopupWindow(activity.titleLayout);
    }
}
