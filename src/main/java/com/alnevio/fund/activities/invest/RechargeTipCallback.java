/*
 * Receives the bank-card list for the recharge screen. On code 0 it stores the returned list on
 * the activity. It then picks the default card, reads the cached recharge hint text, and redraws
 * the card view.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.ChongzhiTipInfo;

import java.util.List;

/**
 * 加载银行卡信息
 * 
 */
final class RechargeTipCallback extends SimpleCallback {
    final InvestChongzhiActivity activity;

    RechargeTipCallback(InvestChongzhiActivity paramInvestChongzhiActivity) {
        super();
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onNext(Object result) {
        CmdResponse localCmdResponse = (CmdResponse) result;
        super.onNext(localCmdResponse);
        if (localCmdResponse != null) {
            if ("0".equals(localCmdResponse.getCode())) {
                // Unchecked cast: the payload is taken as the card list with no element type
                // checked.
                activity.bankCards = ((List) localCmdResponse.getData());
            }
        }
        // Runs even for a null or non-zero reply, so the default card is then chosen from whatever
        // list the activity already held.
        activity.selectedCard = activity.findDefaultCard();
        ChongzhiTipInfo tipInfo = ObjectCache.get(activity.context, ChongzhiTipInfo.class);
        if (tipInfo != null)
            activity.amountHint = tipInfo.getRechargeHintText();
        activity.updateBankCardView();
    }
}
