/*
 * Cancel listener that finishes the earnings activity whenever its dialog is cancelled, so backing
 * out of the dialog also leaves the screen.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class EarnCancelListener implements DialogInterface.OnCancelListener {
	final InvsetEarnActivity activity;

    EarnCancelListener(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
