package com.alnevio.fund.activities.me;

import android.content.DialogInterface;
import android.content.Intent;

import com.alnevio.fund.activities.bank.pre.IdentityAuthActivity;

/**
 * Confirming the dialog opens the identity check.
 */
final class ClickIdentityAuthListener implements DialogInterface.OnClickListener {

    final PersonInfoActivity activity;

    ClickIdentityAuthListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent();
            intent.setClass(activity, IdentityAuthActivity.class);
            activity.startActivity(intent);
        }
    }
}
