/*
 * Confirm button of the QuxianSwitchDialog wheel. It closes the dialog, turns the wheel's selected
 * index into the activity's withdrawType, and redraws the withdraw view.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class WheelConfirmClickListener implements View.OnClickListener
{
    final InvestQuxianActivity activity;
    
    final QuxianSwitchDialog dialog;
    
    final WheelView wheel;
    
    WheelConfirmClickListener(final InvestQuxianActivity activity, final QuxianSwitchDialog dialog, final WheelView wheel)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.wheel = wheel;
    }
    
    @Override
    public final void onClick(final View view)
    {
        NBSEventTrace.onClickEvent(view);
        UiHelper.dismissDialog(this.dialog);
        // The wheel is read after the dialog is dismissed, and the index alone picks the type: 0
        // for NORMAL, 1 for QUICK.
        final int index = this.wheel.getCurrentItem();
        // For any other index the previous withdrawType stays, and refreshWithdrawView still runs.
        if (index == 0) this.activity.withdrawType = InvestQuxianActivity.WithdrawType.NORMAL;
        else if (index == 1) this.activity.withdrawType = InvestQuxianActivity.WithdrawType.QUICK;
        final InvestQuxianActivity activity = this.activity;
        activity.refreshWithdrawView();
    }
}
