/*
 * Fills CardManageActivity's cards and adapter from the load that showCardList starts. Unlike
 * CardListCallback, it takes no dialog provider, dismisses no dialog and makes no routing
 * decision, and onCompleted only defers to the base class.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardManageListSubscriber extends CmdSubscriber {
    final CardManageActivity activity;

    CardManageListSubscriber(CardManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onData(Object obj) {
        CardListResponse data = (CardListResponse) obj;
        super.onData(data);
        activity.cards = data.getBanks();
        activity.cardAdapter.setEntities(activity.cards);
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }
}
