/*
 * Handles the SMS verification result. On failure the dialog stays open with its input cleared and
 * the server's message is toasted, so the user can retry. Otherwise the dialog closes and the
 * success screen opens, which also finishes the recharge activity.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.common.ToastUtil;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.VerifyRechargeResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class VerifyCallback extends CmdSubscriber {
    final RechargeActivity activity;

    VerifyCallback(RechargeActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        VerifyRechargeResponse response = (VerifyRechargeResponse) data;
        super.onData(response);

        if (response.isFail()) {
            this.activity.verifyDialog.clearInput();
            ToastUtil.showToast(RechargeActivity.getAppContext(), response.getFailMsg());
        } else {
            this.activity.verifyDialog.dismiss();
            this.activity.goToInvestSuccess(response);
        }
    }
}
