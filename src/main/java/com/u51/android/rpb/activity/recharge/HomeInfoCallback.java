/*
 * Fills the recharge progress view from the invest home data, copying the second page's text and
 * amount. When that page is absent, the view is left unchanged.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class HomeInfoCallback extends CmdSubscriber {
    final RechargeActivity activity;

    HomeInfoCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        InvestHomeEntity entity = (InvestHomeEntity) data;
        InvestHomeEntity.PageTwoEntity pageTwo = entity.getPagetwo();
        if (pageTwo != null) {
            this.activity.progressView.setDate(pageTwo.getFeerpbtext());
            this.activity.progressView.setAmount(pageTwo.getFeepot());
        }
    }
}
