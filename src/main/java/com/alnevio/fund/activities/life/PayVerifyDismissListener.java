/*
 * Registered as a cancel listener, so it fires when the attached dialog is cancelled, and then
 * finishes the pay-verify activity.
 */
package com.alnevio.fund.activities.life;

import android.content.DialogInterface;

final class PayVerifyDismissListener implements DialogInterface.OnCancelListener
{
    final LifePayVerifyActivity activity;
    
    PayVerifyDismissListener(LifePayVerifyActivity mLifePayVerifyActivity)
    {
        activity = mLifePayVerifyActivity;
    }
    
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		activity.finish();
	}
}
