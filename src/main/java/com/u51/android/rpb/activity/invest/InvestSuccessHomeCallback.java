/*
 * Copies figures from the pagetwo section of the home response into the result page's progress
 * view, using getFeepot as the amount and getFeerpbtext as the date. A null pagetwo leaves the
 * view unchanged, and super.onData is not called.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class InvestSuccessHomeCallback extends CmdSubscriber {
    final InvestSuccessActivity activity;

    InvestSuccessHomeCallback(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        InvestHomeEntity response = (InvestHomeEntity)data;
        InvestHomeEntity.PageTwoEntity pagetwoBean = response.getPagetwo();
        if (pagetwoBean != null) {
            activity.rechargeProgress.setAmount(pagetwoBean.getFeepot());
            activity.rechargeProgress.setDate(pagetwoBean.getFeerpbtext());
        }
    }

}
