package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Back-icon handler that closes the password dialog without notifying the listener.
 */
final class PasswordDialogCloseListener implements View.OnClickListener {

    final PasswordVerifyDialog dialog;

    PasswordDialogCloseListener(PasswordVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(this.dialog);
    }
}
