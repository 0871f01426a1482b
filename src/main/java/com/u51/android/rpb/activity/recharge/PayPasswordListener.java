/*
 * Receives the payment password from the dialog and stores it on the activity as ensign. It then
 * submits the recharge, which sends that value with the request.
 */
package com.u51.android.rpb.activity.recharge;

import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class PayPasswordListener implements PayPasswordDialog.PasswordListener {
    final RechargeActivity activity;

    PayPasswordListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPasswordEntered(String ensign) {
        this.activity.ensign = ensign;
        this.activity.submitRecharge();
    }
}
