/*
 * Cancel listener shared by the fund list and top-up screens; it holds whichever activity was
 * passed to its constructor and finishes it when the dialog is cancelled.
 */
package com.alnevio.fund.activities.invest;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final Activity activity;

    FinishOnCancelListener(InvestRpbActivity activity) {
        this.activity = activity;
    }

    FinishOnCancelListener(InvestChongzhiActivity paramInvestChongzhiActivity) {
        this.activity = paramInvestChongzhiActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling this dialog closes the whole screen, not just the dialog.
        activity.finish();
    }
}
