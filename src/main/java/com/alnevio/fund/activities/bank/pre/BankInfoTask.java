/*
 * Runs an activity-record query through BankCardApi with four string arguments, then tells an
 * optional listener that the work is done. The listener receives no data, because the response
 * returned by doInBackground is passed only to the base class's onPostExecute.
 */
package com.alnevio.fund.activities.bank.pre;

import android.content.Context;

import com.alnevio.fund.api.BankCardApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.AsyncTask;

public final class BankInfoTask extends AsyncTask
{
	private Context context;

	public BankInfoTask(Context context)
	{
		this.context = context;
	}
	private ResultListener listener;

	@Override
	protected final Object doInBackground(Object... params)
	{
		// The cast needs the varargs array itself to be a String[], and the query reads indexes 0
		// to 3, so fewer than four entries throws ArrayIndexOutOfBoundsException.
		String[] request = (String[]) params;
		CmdResponse response = BankCardApi.queryActivityRecord(request[0], request[1], request[2], request[3]);
		return response;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		// With no listener set, the query still runs and only the notification is skipped.
		if (listener != null)
		{
			listener.onResult();
		}
	}

	public final void setResultListener(ResultListener listener)
	{
		this.listener = listener;
	}

	public interface ResultListener
	{
		public void onResult();
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();

	}
}
