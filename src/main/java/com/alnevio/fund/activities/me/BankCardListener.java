package com.alnevio.fund.activities.me;

import android.content.DialogInterface;
import android.content.Intent;

import com.alnevio.fund.activities.bank.card.AddBankCardActivity;

/**
 * With no card bound yet, confirming the dialog opens the add-card screen.
 */
final class BankCardListener implements DialogInterface.OnClickListener {

    final PersonInfoActivity activity;

    BankCardListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent();
            intent.setClass(activity, AddBankCardActivity.class);
            activity.startActivity(intent);
        }
    }
}
