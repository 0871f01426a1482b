/*
 * Receives the bank card list for the withdrawal screen. A response with code "0" replaces the
 * activity's card list. The default card is then picked, its display updated, and if a card was
 * found the tip-loading task starts for it with the user's id and token. Errors show a toast.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class BankCardLoadCallback extends SimpleCallback {

    final InvestQuxianActivity activity;
    final UserInfo info;

    BankCardLoadCallback(InvestQuxianActivity activity, final UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onNext(Object response) {
        final CmdResponse cmdResponse = (CmdResponse)response;
        super.onNext(cmdResponse);
        // A null response or any other code keeps the previous list, yet the default card is still
        // recomputed from it below.
        if (cmdResponse != null && "0".equals(cmdResponse.getCode())) {
            activity.bankCards = (List)cmdResponse.getData();
        }
        activity.selectedCard = activity.findDefaultCard();
        activity.updateBankCard();
        if (activity.selectedCard != null) {
            activity.new LoadTipTask().execute(new String[]{info.getUserId(), info.getToken(),
                    "" + activity.selectedCard.getId()});
        }
    }

    @Override
    public final void onError(int code, String message) {
        super.onError(code, message);
        UiHelper.showToast(activity, false, message);
    }
}
