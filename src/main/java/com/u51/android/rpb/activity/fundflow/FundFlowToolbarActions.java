/*
 * Toolbar actions for the fund-flow screen. The navigation button goes through handleBack, which
 * closes an open filter view before finishing, and the right button drops the filter popup below
 * the toolbar, offset down by one pixel.
 */
package com.u51.android.rpb.activity.fundflow;

import android.app.Activity;

import com.alnevio.rptheme.ui.widget.BackPressListener;

final class FundFlowToolbarActions extends BackPressListener {
    final FundFlowActivity activity;

    FundFlowToolbarActions(FundFlowActivity activity, Activity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void onNavClick() {
        activity.handleBack("资产流水");
    }

    @Override
    public final void onRightClick() {
        super.onRightClick();
        this.activity.filterPopup.showAsDropDown(this.activity.titleToolbar, 0, 1);
    }
}
