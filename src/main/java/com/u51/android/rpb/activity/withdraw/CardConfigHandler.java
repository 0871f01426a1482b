/*
 * Receives the per-card withdraw config that updateCardView requested and stores it on the
 * activity. It may switch the way to QUICK, shows or hides the card rule text, and then refreshes
 * the withdraw state from the new config.
 */
package com.u51.android.rpb.activity.withdraw;

import com.alnevio.common.TextViewUtil;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawCardConfigResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardConfigHandler extends CmdSubscriber {

    final WithDrawActivity activity;

    CardConfigHandler(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        WithdrawCardConfigResponse response = (WithdrawCardConfigResponse) data;
        super.onData(response);
        // super.onData still sees a null response; only the activity update is skipped, so the
        // previously stored config stays in place.
        if (response == null) {
            return;
        }

        activity.cardConfigResponse = response;
        int t0MaintainTarget = activity.cardConfigResponse.getT0MonthRemain();
        // mainCard was non-null when updateCardView sent this request. Example: a first-withdraw
        // card with a month remain of 3 starts on QUICK; with 0 it keeps the current way.
        if (t0MaintainTarget > 0 && activity.mainCard.isFirstWithdraw()) {
            activity.withdrawWay = WithDrawActivity.WithdrawWay.QUICK;
        }
        TextViewUtil.setTextOrHide(activity.cardRuleText, activity.cardConfigResponse.getCardRule());
        activity.updateWithdrawState();
    }
}
