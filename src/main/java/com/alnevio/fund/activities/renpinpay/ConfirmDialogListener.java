/*
 * Dialog click handler that forwards to the fragment's static handleDialogConfirm only when the
 * clicked button value is 1; any other button value is ignored.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final RenPinPayFragment fragment;

    ConfirmDialogListener(RenPinPayFragment renPinPayFragment) {
        fragment = renPinPayFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 1)
            RenPinPayFragment.handleDialogConfirm(fragment);
    }
}
