/*
 * Submits a name and an identity number to the server as a command and acts on whether that
 * identity is already in use. onStart shows a progress dialog, and loadResponse builds and posts
 * the JSON request. onResult closes the dialog and reports any error. It then either offers a
 * re-login dialog or passes the response on to the wrapped callback.
 */
package com.alnevio.fund.activities.bank.pre;

import android.app.Dialog;
import android.text.Html;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.finance.IsIdentityInfo;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class IdentityCheckTask extends CallbackTask.TaskCallback
{
	final IdentityAuthActivity activity;
	/**
	 * Set in onStart and closed in onResult, so onStart must run first for the dialog to be
	 * dismissed.
	 */
	private Dialog progressDialog;
	final String name;
	final String identity;
	final CallbackTask.TaskCallback callback;

	IdentityCheckTask(IdentityAuthActivity activity, String s, String s1, CallbackTask.TaskCallback taskcallback)
	{
		this.activity = activity;
		name = s;
		identity = s1;
		callback = taskcallback;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		progressDialog = UiHelper.showProgressDialog(activity.context, null, "正在提交数据，请稍后...");
	}

	@Override
	public final CmdResponse loadResponse()
	{
		JSONObject jsonobject = new JSONObject();
		try
		{
			jsonobject.put("name", name);
			jsonobject.put("identity", identity);
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000250", jsonobject, IsIdentityInfo.class);
	}

	@Override
	public final void onResult(CmdResponse cmdresponse)
	{
		super.onResult(cmdresponse);
		UiHelper.dismissDialog(progressDialog);
		CallbackTask.showResultError(activity.context, cmdresponse);
		// A null response or any code other than "0" stops here, and the wrapped callback is not
		// called.
		if (cmdresponse == null || !"0".equals(cmdresponse.getCode()))
			return;
		IsIdentityInfo isidentityinfo = (IsIdentityInfo) cmdresponse.getData();
		if (isidentityinfo == null)
			return;
		// getHave() of 1 shows the re-login dialog and skips the callback; any other value
		// forwards the response to the callback if one was given.
		if (isidentityinfo.getHave() == 1)
		{
			// the identity is already in use: offer to log off and log in again
			CommonDialog commondialog = new CommonDialog(activity.context);
			commondialog.getMessageView().setText(Html.fromHtml(isidentityinfo.getTip()));
			// ReLoginConfirmListener gets this task so that it can reach the activity for the
			// logoff.
			commondialog.setOnButtonClickListener(new ReLoginConfirmListener(this));
			commondialog.setLeftButtonText("取消");
			commondialog.setRightButtonText("重新登录");
			commondialog.show();
			return;
		}else if (callback != null)
		{
			callback.onResult(cmdresponse);
		}
	}
}
