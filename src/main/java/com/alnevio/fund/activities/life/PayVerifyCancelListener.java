/*
 * Cancel listener for a dialog on the pay-verify screen: cancelling that dialog finishes the whole
 * activity instead of leaving it open.
 */
package com.alnevio.fund.activities.life;

import android.content.DialogInterface;

final  class PayVerifyCancelListener implements DialogInterface.OnCancelListener {
	final LifePayVerifyActivity activity;

	PayVerifyCancelListener(LifePayVerifyActivity mLifePayVerifyActivity) {
        activity = mLifePayVerifyActivity;
	}

    @Override
    public void onCancel(DialogInterface p1) {
        activity.finish();
    }
}
