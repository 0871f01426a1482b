package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final InvestRpbActivity activity;

    FinishOnCancelListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
