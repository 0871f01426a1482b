/*
 * Closes the loan confirm dialog when its cancel control is tapped. The click is reported to event
 * tracing first, and nothing is submitted, so loanAmount and loanMonths stay as they were.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 取消
 */
final class CancelClickListener implements View.OnClickListener {
    final LoanOnlineActivity activity;

    final LoanConfirmDialog dialog;

    CancelClickListener(LoanOnlineActivity loanOnlineActivity,
            LoanConfirmDialog dialog) {
        activity = loanOnlineActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
    }
}
