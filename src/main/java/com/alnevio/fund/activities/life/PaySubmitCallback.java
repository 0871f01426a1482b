/*
 * Bridges PaySubmitTask to the success screen: onStart shows a progress dialog, and onSuccess
 * dismisses it, stores the result on the activity and asks it to redraw through fillViews.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;

import com.alnevio.fund.activities.life.pay.PaySubmitTask;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.util.UiHelper;

final class PaySubmitCallback implements PaySubmitTask.PaySubmitListener {
    private Dialog progressDialog;

    final LifePaySuccessActivity activity;

    PaySubmitCallback(final LifePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        this.progressDialog = UiHelper.showProgressDialog(this.activity.context,
                null, "\u6B63\u5728\u63D0\u4EA4\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");
    }

    @Override
    public final void onSuccess(final RpPaySubmitInfo result) {
        UiHelper.dismissDialog(this.progressDialog);
        // The result can be null, since PaySubmitTask reports null info when no response arrived;
        // fillViews sees that value.
        this.activity.submitInfo = result;
        this.activity.fillViews();
    }

}
