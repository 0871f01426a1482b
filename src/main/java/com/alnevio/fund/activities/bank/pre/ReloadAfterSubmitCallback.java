/*
 * Callback that moves the identity activity to step two whenever a result arrives, whatever the
 * response holds, even null.
 */
package com.alnevio.fund.activities.bank.pre;

import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;

final class ReloadAfterSubmitCallback extends CallbackTask.TaskCallback
{
	final IdentityAuthActivity activity;

	ReloadAfterSubmitCallback(IdentityAuthActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(CmdResponse cmdresponse)
	{
		super.onResult(cmdresponse);
		activity.showStepTwo();
	}
}
