/*
 * Receives the supported-bank response, replaces the dialog's banks list with the response's list
 * and tells the adapter to redraw, so the adapter must already exist from onPostSetup.
 */
package com.u51.android.rpb.ui.dialog;

import com.alnevio.rpapi.model.cmd.bean.response.card.SupportCardsResponse;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class SupportBanksCallback extends CmdSubscriber {
    final SupportBankDialog dialog;

    SupportBanksCallback(SupportBankDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onData(Object data) {
        SupportCardsResponse entity = (SupportCardsResponse) data;
        super.onData(entity);
        dialog.banks = entity.getBanks();
        dialog.adapter.notifyDataSetChanged();
    }
}
