/*
 * Receives the card-list response for the request sent by menu entry 6. If the activity is still
 * reachable, it opens a BankChooseDialog in WITHDRAW mode filled with the returned banks, and taps
 * on a card go to BankItemClickListener.
 */
package com.u51.android.rpb.activity.test;

import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.ui.dialog.BankChooseDialog;

import java.util.List;

final class CardListCallback extends CmdSubscriber {

    final MenuItemClickListener outer;

    CardListCallback(MenuItemClickListener outer, DialogProvider dialogProvider) {
        super(dialogProvider);
        this.outer = outer;
    }

    @Override
    public final void onData(Object data) {
        // Any data that is not a CardListResponse makes this cast throw ClassCastException.
        CardListResponse typedData = (CardListResponse) data;
        super.onData(typedData);

        // When getActivity returns null, no dialog is built and the response is dropped after the
        // superclass has handled it.
        if (outer.activity.getActivity() != null) {
            BankChooseDialog bankChooseDialog = new BankChooseDialog(
                    outer.activity.testActivity);
            bankChooseDialog.setAction(BankChooseDialog.Action.WITHDRAW);
            bankChooseDialog.setOnItemClickListener(new BankItemClickListener(this, bankChooseDialog));

            // A null response reaches setCards as a null list rather than an empty one.
            List<CardEntity> list = typedData != null ? typedData.getBanks() : null;
            bankChooseDialog.setCards(list);

            bankChooseDialog.show();
        }

    }
}
