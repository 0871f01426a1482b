package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final InvestChongzhiActivity activity;

    FinishOnCancelListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        // Cancelling this dialog closes the whole recharge screen, not just the dialog.
        activity.finish();
    }
}
