/*
 * Click handler that reports the click to the event-trace instrumentation and then closes the
 * given MonthFeeDialog through UiHelper.dismissDialog; it changes no activity state.
 */
package com.alnevio.fund.activities.bank.pre;

import android.view.View;

import com.alnevio.fund.activities.loan.MonthFeeDialog;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class DialogDismissClickListener implements View.OnClickListener
{
	final IdentityAuthActivity activity;
	final MonthFeeDialog loadingDialog;

	DialogDismissClickListener(IdentityAuthActivity activity, MonthFeeDialog monthFeeDialog)
	{
		this.activity = activity;
		loadingDialog = monthFeeDialog;
	}

	@Override
	public final void onClick(View view)
	{
		NBSEventTrace.onClickEvent(view);
		UiHelper.dismissDialog(loadingDialog);
	}
}
