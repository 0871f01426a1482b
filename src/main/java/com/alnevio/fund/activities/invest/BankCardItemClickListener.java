/*
 * Handles a tap in the bank card dialog's list by storing the tapped card as the selected one,
 * then refreshing the card display and the withdrawal view.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.fund.data.model.mulitebank.BankCardInfo;

final class BankCardItemClickListener implements AdapterView.OnItemClickListener {

    final InvestQuxianActivity activity;

    BankCardItemClickListener(InvestQuxianActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // A missing list or an out-of-range position keeps the previous selection, but both views
        // still refresh below.
        if (activity.bankDialog.getBankCards() != null && arg2 < activity.bankDialog.getBankCards().size()) {
            activity.selectedCard = (BankCardInfo) activity.bankDialog.getBankCards().get(arg2);
        }
        activity.updateBankCard();
        activity.refreshWithdrawView();
    }
}
