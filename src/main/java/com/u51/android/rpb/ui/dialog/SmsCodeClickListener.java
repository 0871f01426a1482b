/*
 * Handles the countdown button in SmsCodeDialog: the caller's extra listener runs first, then the
 * code input is cleared and the countdown restarted.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SmsCodeClickListener implements View.OnClickListener {
    final SmsCodeDialog dialog;

    SmsCodeClickListener(SmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (dialog.extraClickListener != null) {
            dialog.extraClickListener.onClick(v);
        }
        dialog.codeInput.setText("");
        dialog.countDownButton.startCountDown();
    }
}
