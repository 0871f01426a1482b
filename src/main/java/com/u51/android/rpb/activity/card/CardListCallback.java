/*
 * Receives the card list that CardManageAuthNavigator requests when no cards are known yet. onData
 * stores the list on the activity and fills the adapter. onCompleted then routes to the card list
 * if any card arrived, and otherwise to the navigator's default add-card route.
 */
package com.u51.android.rpb.activity.card;

import com.alnevio.common.ListUtil;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class CardListCallback extends CmdSubscriber {
    final CardManageAuthNavigator navigator;

    CardListCallback(CardManageAuthNavigator navigator, DialogProvider provider) {
        super(provider);
        this.navigator = navigator;
    }

    @Override
    public final void onData(Object obj) {
        CardListResponse data = (CardListResponse) obj;
        super.onData(data);
        navigator.activity.dismissDialog();
        navigator.activity.cards = data.getBanks();
        navigator.activity.cardAdapter.setEntities(navigator.activity.cards);
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        // Zero cards, for example from an empty response, take the else branch.
        if (ListUtil.size(navigator.activity.cards) > 0) {
            navigator.activity.showCardList();
        } else {
            navigator.openAddCardDefault();
        }
    }

}
