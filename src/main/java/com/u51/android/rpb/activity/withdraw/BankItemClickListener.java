/*
 * Applies a card picked in the bank-choice dialog to the activity. It stores the card as the main
 * card, adjusts the withdraw way, then redraws the card row, which also requests that card's
 * config.
 */
package com.u51.android.rpb.activity.withdraw;

import android.view.View;
import android.widget.AdapterView;

import com.u51.android.rpb.ui.dialog.BankChooseDialog;

final class BankItemClickListener implements AdapterView.OnItemClickListener {

    final WithDrawActivity activity;
    final BankChooseDialog dialog;

    BankItemClickListener(WithDrawActivity activity, BankChooseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.mainCard = dialog.getCard(position);
        // A card that is not on its first withdraw is forced to QUICK; a first-withdraw card keeps
        // whatever way was already chosen.
        if (!activity.mainCard.isFirstWithdraw()) {
            activity.withdrawWay = WithDrawActivity.WithdrawWay.QUICK;
        }
        activity.updateCardView();
    }
}
