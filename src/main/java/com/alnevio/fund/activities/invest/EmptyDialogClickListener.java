/*
 * Dialog click listener whose onClick body is empty, so pressing the button it is attached to runs
 * no code of its own.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final InvestChongzhiActivity activity;

    EmptyDialogClickListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
