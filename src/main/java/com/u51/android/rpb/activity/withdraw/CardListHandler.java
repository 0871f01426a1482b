/*
 * Handles the withdraw card list loaded in onResumeHook. It keeps the whole list for the bank
 * chooser and takes its withdraw main card as the active card before redrawing the card row.
 */
package com.u51.android.rpb.activity.withdraw;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardListHandler extends CmdSubscriber {

    final WithDrawActivity activity;

    CardListHandler(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object data) {
        CardListResponse response = (CardListResponse) data;
        super.onData(response);

        activity.cardListResponse = response;
        // A null main card makes updateCardView show the empty placeholder row and skip the config
        // request.
        activity.mainCard = response.getWithdrawMainCard();
        activity.updateCardView();
    }
}
