/*
 * Dismisses the bank-choice dialog it was built with after reporting the click to event tracing.
 * Unlike the other cancel listeners, it keeps no activity reference.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * CancelClick
 */
final class DismissDialogClickListener implements View.OnClickListener {
    final LoanChooSeBankDialog dialog;

    DismissDialogClickListener(LoanChooSeBankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(dialog);
    }
}
