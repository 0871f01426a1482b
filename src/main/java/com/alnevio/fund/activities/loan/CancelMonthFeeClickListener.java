/*
 * Dismisses the month-fee picker without touching the activity's loanMonths or monthFee, so the
 * previously chosen term and repayment stay shown; the click is reported to event tracing first.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 取消
 */
final class CancelMonthFeeClickListener implements View.OnClickListener {
    final LoanOnlineActivity activity;
    final MonthFeeDialog dialog;

    CancelMonthFeeClickListener(LoanOnlineActivity loanOnlineActivity,
            MonthFeeDialog monthFeeDialog) {
        activity = loanOnlineActivity;
        dialog = monthFeeDialog;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
    }
}
