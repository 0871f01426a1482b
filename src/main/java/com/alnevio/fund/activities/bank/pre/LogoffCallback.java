/*
 * Shows a progress dialog while LogoffTask runs. When the logoff finishes, it closes the dialog
 * and finishes the identity activity, which it reaches through the ReLoginConfirmListener and its
 * IdentityCheckTask.
 */
package com.alnevio.fund.activities.bank.pre;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.me.setting.LogoffTask;
import com.alnevio.fund.util.UiHelper;

final class LogoffCallback implements LogoffTask.LogoutListener
{
	private Dialog progressDialog;
	final ReLoginConfirmListener confirmListener;

	LogoffCallback(ReLoginConfirmListener democlicklistener)
	{
		confirmListener = democlicklistener;
	}

	@Override
	public final void onLogoffStart()
	{
		progressDialog = UiHelper.showProgressDialog(confirmListener.identityTask.activity, true, 0, R.string.me_doing_logoff);
	}

	@Override
	public final void onLogoffFinish()
	{
		try
		{
			// progressDialog stays null if onLogoffStart never ran; any exception from dismissing
			// or finishing is printed and ignored.
			if (progressDialog != null)
				progressDialog.dismiss();
			confirmListener.identityTask.activity.finish();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
