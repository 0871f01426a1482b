/*
 * Receives the result of submitting a scan-to-pay order. Orders that need SMS confirmation go to
 * the verify screen with the order under "order_info"; all others go straight to the success
 * screen. In both cases the scan screen then finishes.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;

import com.alnevio.fund.activities.life.pay.PaymentSubmitTask;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;

final class PayResultCallback implements PaymentSubmitTask.PaymentSubmitListener {
    final LifeScanCodeForPayActivity activity;

    PayResultCallback(LifeScanCodeForPayActivity lifescancodeforpayactivity) {
        activity = lifescancodeforpayactivity;
    }

    @Override
    public final void onSuccess(RpPaySubmitInfo rppaysubmitinfo) {
        // A null result does nothing and leaves the scan screen open.
        if (rppaysubmitinfo != null) {
            if (rppaysubmitinfo.isNeedSmsConfirm()) {
                Intent intent = new Intent();
                intent.setClass(activity, LifePayVerifyActivity.class);
                intent.putExtra("order_info", rppaysubmitinfo);
                activity.startActivity(intent);
            } else {
                LifePaySuccessActivity.launch(activity, rppaysubmitinfo);
            }
            activity.finish();
        }
    }
}
