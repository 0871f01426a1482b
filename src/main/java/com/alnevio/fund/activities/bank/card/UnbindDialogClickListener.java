/*
 * Handles the buttons of the withdraw-first prompt that UnbindResultSubscriber shows after a
 * card-delete response. Button 0 finishes the activity; any other button opens
 * InvestQuxianActivity with the response's balance, or shows a retry toast when no response is
 * held.
 */
package com.alnevio.fund.activities.bank.card;

import android.content.DialogInterface;
import android.content.Intent;

import com.alnevio.fund.activities.invest.InvestQuxianActivity;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.alnevio.fund.util.UiHelper;

final class UnbindDialogClickListener implements DialogInterface.OnClickListener {
    final CardUnbindController owner;
    final CardDeleteResponse response;

    UnbindDialogClickListener(CardUnbindController owner, CardDeleteResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing happens once the controller has no activity.
        if (this.owner.activity != null) {
            if (which == 0) {
                this.owner.activity.finish();
            } else if (this.response != null) {
                Intent intent = new Intent();
                intent.setClass(this.owner.activity, InvestQuxianActivity.class);
                // The balance travels under the "balance" extra key, so the receiving screen must
                // read that same key.
                intent.putExtra("balance", this.response.getBalance());
                this.owner.activity.startActivity(intent);
            } else {
                UiHelper.showToast(this.owner.activity, false, "请重试");
            }
        }
    }
}
