/*
 * Handles the card-list refetch started by onCardDeleted. Each emitted response goes straight to
 * onResult, which runs the base handling and then saves the response in the issuing command's
 * cache; this class does not itself update the adapter.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardRefreshSubscriber extends CmdSubscriber {
    final CardManageActivity activity;
    final CardListCmd cmd;

    CardRefreshSubscriber(CardManageActivity activity, CardListCmd cmd) {
        super();
        this.activity = activity;
        this.cmd = cmd;
    }

    @Override
    public final void onNext(Object obj) {
        final CmdResponseEntity entity = (CmdResponseEntity) obj;
        onResult(entity);
    }

    @Override
    public final void onResult(CmdResponseEntity entity) {
        super.onResult(entity);
        cmd.saveToCache(entity);
    }

}
