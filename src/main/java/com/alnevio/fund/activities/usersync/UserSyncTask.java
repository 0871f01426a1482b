/*
 * Sends three strings to UserApi.bindWeixin in the background. When that finishes and a user is in
 * the session, it starts UserLinkTask with the user's id and token.
 */
package com.alnevio.fund.activities.usersync;

import android.content.Context;

import com.alnevio.fund.api.UserApi;
import com.alnevio.fund.api.task.UserLinkTask;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;

/**
 * 提交用户接口请求，完成后执行 UserLinkTask
 */
public final class UserSyncTask extends AsyncTask {
	
	private Context context;
	
	public UserSyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
	    String[] args = (String[]) params;
		// Requires execute to be given a String[] with at least three items.
		return UserApi.bindWeixin(args[0], args[1], args[2]);
	}
	
	@Override
	protected final void onPostExecute(Object obj) {
		BaseHttpResponse httpResponse = (BaseHttpResponse) obj;
		super.onPostExecute(httpResponse);
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
		// Runs whatever the bind result was; the response is only passed to the parent class, and
		// the follow-up is skipped only when no user is logged in.
		if(userInfo != null){
		    new UserLinkTask(context).execute(new String[]{userInfo.getUserId(), userInfo.getToken()});
		}
	}
}
