/*
 * Receives the pay-password query result and stores it in the activity's hasTradePwd flag.
 * onVerified later reads that flag to choose between finishing the flow and showing step 3.
 */
package com.u51.android.rpb.activity.identity;

import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.HavePayPwdEntity;

final class HavePayPwdCallback extends CmdSubscriber {

    final IdentityAuthActivity activity;

    HavePayPwdCallback(IdentityAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object result) {
        // The cast needs the query to deliver a HavePayPwdEntity. Any other type throws
        // ClassCastException.
        HavePayPwdEntity entity = (HavePayPwdEntity) result;
        super.onData(entity);
        activity.hasTradePwd = entity.isHasTradePwd();
    }

}
