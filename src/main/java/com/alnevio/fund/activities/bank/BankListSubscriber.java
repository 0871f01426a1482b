/*
 * Receives the server card list requested by refreshCards and pushes it into the adapter; a failed
 * call shows its message as a toast.
 */
package com.alnevio.fund.activities.bank;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.util.UiHelper;

final class BankListSubscriber extends SimpleCallback {
    final MultiBankCardActivity activity;

    BankListSubscriber(MultiBankCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        CmdResponse response = (CmdResponse) o;
        super.onNext(response);

        // Only code "0" replaces activity.cards. On any other code, or a null response, the list
        // already in activity.cards is kept and re-applied below, which still sorts it and
        // notifies the observers.
        if (response != null && "0".equals(response.getCode())) {
            activity.cards = CmdResponse.getData4List(response.getData(), BankCardInfo.class);
        }

        activity.adapter.updateCards(activity.cards);
    }

    @Override
    public final void onError(int code, String msg) {
        super.onError(code, msg);
        UiHelper.showToast(false, msg);
    }
}
