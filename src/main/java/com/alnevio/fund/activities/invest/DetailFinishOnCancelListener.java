/*
 * Finishes the loan detail screen when the dialog this listener is attached to is cancelled.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class DetailFinishOnCancelListener implements DialogInterface.OnCancelListener {

    final InvestRpbDetailActivity activity;

    DetailFinishOnCancelListener(InvestRpbDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
