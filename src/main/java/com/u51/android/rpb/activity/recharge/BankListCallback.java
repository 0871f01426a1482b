/*
 * Handles the card list fetched again after the user picks a card in the chooser. It replaces only
 * the activity's bank list, so the card just selected is kept.
 */
package com.u51.android.rpb.activity.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class BankListCallback extends CmdSubscriber {
    final BankSelectListener bankListener;

    BankListCallback(BankSelectListener bankListener) {
        this.bankListener = bankListener;
    }

    @Override
    public final void onData(Object data) {
        CardListResponse response = (CardListResponse) data;
        super.onData(response);
        this.bankListener.activity.bankList = response.getBanks();
    }
}
