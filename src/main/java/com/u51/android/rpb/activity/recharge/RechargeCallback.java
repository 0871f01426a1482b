/*
 * Handles the create recharge response and stores it on the activity, because verifyRecharge later
 * reads its order number and ticket. A successful response goes straight to the success screen,
 * and one needing verification opens the SMS code dialog. Any other response does nothing more
 * here.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.recharge.RechargeResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class RechargeCallback extends CmdSubscriber {
    final RechargeActivity activity;

    RechargeCallback(RechargeActivity activity, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.activity = activity;
    }

    @Override
    public final void onData(Object response) {
        RechargeResponse rechargeResponse = (RechargeResponse) response;
        super.onData(rechargeResponse);
        this.activity.rechargeResponse = rechargeResponse;

        if (rechargeResponse.isSuccess()) {
            this.activity.goToInvestSuccess(rechargeResponse);
            return;
        }

        if (rechargeResponse.isRequireVerify()) {
            this.activity.showVerifyDialog();
        }
    }
}
