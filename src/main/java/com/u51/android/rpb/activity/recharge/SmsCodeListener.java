/*
 * Stores the SMS code typed into the verify dialog on the activity. It then calls verifyRecharge,
 * which sends the code with the stored order number and ticket.
 */
package com.u51.android.rpb.activity.recharge;

import com.u51.android.rpb.ui.dialog.SmsCodeDialog;

final class SmsCodeListener implements SmsCodeDialog.CodeListener {
    final RechargeActivity activity;

    SmsCodeListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeEntered(String code) {
        this.activity.smsCode = code;
        this.activity.verifyRecharge();
    }
}
