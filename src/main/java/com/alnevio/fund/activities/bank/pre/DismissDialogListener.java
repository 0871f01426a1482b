/*
 * Dialog button handler that closes the dialog whichever button was pressed, since the button
 * index is never read.
 */
package com.alnevio.fund.activities.bank.pre;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final IdentityAuthActivity activity;
	
	DismissDialogListener(IdentityAuthActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		dialoginterface.dismiss();
	}
}
