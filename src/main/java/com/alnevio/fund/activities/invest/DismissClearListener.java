/*
 * Empties the SMS code input each time the SmsCodeDialog is dismissed, so a reopened dialog starts
 * with a blank field.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class DismissClearListener implements DialogInterface.OnDismissListener {

    final SmsCodeDialog dialog;

    DismissClearListener(SmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // this.dialog is the owning SmsCodeDialog; the parameter with the same name is ignored.
        this.dialog.smsCodeInput.setText("");
    }

}
