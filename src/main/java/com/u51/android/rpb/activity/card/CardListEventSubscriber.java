/*
 * Refreshes the card list when CardManageActivity receives a ReloadEvent. Each emitted response
 * goes straight to onResult, which runs the base handling and then saves the response in the
 * command's cache. onData replaces the activity's cards and the adapter contents.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardListEventSubscriber extends CmdSubscriber {
    final CardManageActivity activity;
    final CardListCmd cmd;

    CardListEventSubscriber(CardManageActivity activity, CardListCmd cmd) {
        super();
        this.activity = activity;
        this.cmd = cmd;
    }

    @Override
    public final void onData(Object obj) {
        CardListResponse data = (CardListResponse) obj;
        super.onData(data);
        activity.cards = data.getBanks();
        activity.cardAdapter.setEntities(activity.cards);
    }

    @Override
    public final void onNext(Object obj) {
        final CmdResponseEntity entity = (CmdResponseEntity) obj;
        onResult(entity);
    }

    @Override
    public final void onResult(CmdResponseEntity entity) {
        super.onResult(entity);
        // Caching happens after the base handling and uses the same command that issued the
        // request.
        cmd.saveToCache(entity);
    }

}
