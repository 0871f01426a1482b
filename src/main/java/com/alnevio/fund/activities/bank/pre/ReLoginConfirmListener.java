/*
 * Handles the buttons of the dialog shown when an identity is already in use.
 */
package com.alnevio.fund.activities.bank.pre;

import android.content.DialogInterface;

import com.alnevio.fund.activities.me.setting.LogoffTask;

final class ReLoginConfirmListener implements DialogInterface.OnClickListener
{
	final IdentityCheckTask identityTask;

	ReLoginConfirmListener(IdentityCheckTask idcheckTask)
	{
		identityTask = idcheckTask;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// Only button value 1 starts a LogoffTask on the identity activity, with a LogoffCallback
		// that closes the activity when logoff ends; any other value does nothing.
		switch (i)
		{
		case 1:
			LogoffCallback logoffcallback = new LogoffCallback(this);
			LogoffTask logofftask = new LogoffTask(identityTask.activity);
			logofftask.setCallback(logoffcallback);
			logofftask.execute(new Void[0]);
			break;

		default:
			break;
		}
	}
}
