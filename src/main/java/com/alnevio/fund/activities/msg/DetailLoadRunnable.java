/*
 * Runnable posted by the detail activity: it reads the session's current user and starts a new
 * NoticeDetailTask with the user id, the token and the activity's notice id, in that order.
 */
package com.alnevio.fund.activities.msg;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;

final class DetailLoadRunnable implements Runnable {

	final MessageAcquireDetailActivity activity;

	DetailLoadRunnable(MessageAcquireDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UserInfo user = UserSession.getInstance().getUserInfo();

		activity.new NoticeDetailTask().execute(new String[] {user.getUserId(), user.getToken(), activity.noticeId});
	}
}
