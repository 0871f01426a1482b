/*
 * Applies the term picked on the month-fee wheel. The listener dismisses the dialog and reads the
 * wheel's current index. It takes the month and fee at that index in the activity's
 * stagingRateInfo fee list, then calls refreshRepayment. With no rate info or an empty list, the
 * choice is dropped.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.loan.LoanMonthFeeInfo;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.wheel.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;

/**
 * 确定
 */
final class MonthFeeConfirmClickListener implements View.OnClickListener {
    final LoanOnlineActivity activity;
    final MonthFeeDialog dialog;
    final WheelView wheel;

    MonthFeeConfirmClickListener(LoanOnlineActivity loanOnlineActivity,
            MonthFeeDialog monthFeeDialog, WheelView yearWheel) {
        activity = loanOnlineActivity;
        dialog = monthFeeDialog;
        wheel = yearWheel;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
        // Read after dismissing; the index is the position in getLoadFeeList, so index 2 selects
        // the third entry's month and fee.
        int currentItem = wheel.getCurrentItem();
        if (activity.stagingRateInfo != null
                && activity.stagingRateInfo.getLoadFeeList() != null
                && activity.stagingRateInfo.getLoadFeeList().size() != 0) {
            final ArrayList<LoanMonthFeeInfo> loadFeeList = activity.stagingRateInfo
                    .getLoadFeeList();
            if (loadFeeList != null && loadFeeList.size() != 0
                    && currentItem <= loadFeeList.size()) {
                // Month and fee come from the same entry, and refreshRepayment then recalculates
                // the display from both.
                activity.loanMonths = loadFeeList.get(currentItem).getMonth();
                activity.monthFee = loadFeeList.get(currentItem).getFee();
                activity.refreshRepayment();
            }
        }
    }
}
