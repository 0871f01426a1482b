/*
 * Finishes the recharge activity whenever the dialog this listener is attached to is cancelled,
 * for example with the back key.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final InvestChongzhiActivity activity;

    ExitOnCancelListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        activity.finish();
    }
}
