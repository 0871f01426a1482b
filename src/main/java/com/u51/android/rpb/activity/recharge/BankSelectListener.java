/*
 * Reacts to a tap in the bank chooser dialog. The card at that position becomes the selected card,
 * the card row and limits are refreshed, and the card list is fetched again.
 */
package com.u51.android.rpb.activity.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.u51.android.rpb.ui.dialog.BankChooseDialog;

final class BankSelectListener implements AdapterView.OnItemClickListener {
    final RechargeActivity activity;
    final BankChooseDialog dialog;

    BankSelectListener(RechargeActivity activity, BankChooseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RechargeActivity activity = this.activity;
        activity.selectedCard = this.dialog.getCard(position);
        activity.updateCardInfo();
        // The reload goes through BankListCallback, which reaches the activity through this
        // listener's activity field.
        activity.loadCards(new BankListCallback(this));
    }
}
