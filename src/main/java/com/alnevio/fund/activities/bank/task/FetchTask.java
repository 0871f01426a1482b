/*
 * Queries card info in the background for a given type while a progress dialog is shown. It must
 * be executed with the user id and token as a String array, and the type is sent as a decimal
 * string. A null response toasts a network error, and a code other than "0" toasts the server
 * message. The optional DoneListener is then notified in every case.
 */
package com.alnevio.fund.activities.bank.task;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.BankCardApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.UiHelper;

public final class FetchTask extends AsyncTask {

	public interface DoneListener {
		void onFinished();
	}

	private Context context;
	private int type;
	private DoneListener listener;
	Dialog dialog;

	public FetchTask(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	@Override
    protected void onPreExecute() {
		super.onPreExecute();
		dialog= UiHelper.showProgressDialog(context, null, "正在获取数据，请稍后...");
    }
	
	/**
	 * Returns this so the listener can be set in the same expression that creates and executes the
	 * task.
	 */
	public FetchTask setCallback(DoneListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String[] p = (String[]) params;
		return BankCardApi.queryCardInfo(p[0], p[1], type + "");
	}

	@Override
	protected void onPostExecute(Object result) {
		CmdResponse response = (CmdResponse) result;
		super.onPostExecute(response);
		UiHelper.dismissDialog(dialog);
		if (response == null) {
			UiHelper.showToast(context, true, R.string.rp_network_error);
		} else {
			if (!"0".equals(response.getCode())) {
				UiHelper.showToast(context, true, response.getMsg());
			}
		}
		// This runs whether the query succeeded or failed, so the listener can't tell which
		// happened.
		if (listener != null) {
			listener.onFinished();
		}
	}
}
