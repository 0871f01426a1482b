/*
 * Supplies the analytics manager's AppCredentials from the current UserSession. The key is the
 * user id, and the secret is the logged-in user's token, or an empty string when no user info is
 * held.
 */
package com.alnevio.fund;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.rpapi.context.AppCredentials;

final class UserSessionProvider implements AppCredentials {
	final MyApp app;

	UserSessionProvider(MyApp app) {
		this.app = app;
	}

	@Override
	public final String getAppKey() {
		UserSession session = UserSession.getInstance();
		return session.getUserId();
	}

	@Override
	public final String getAppSecret() {
		UserSession session = UserSession.getInstance();
		UserInfo userInfo = session.getUserInfo();
		return userInfo == null ? "" : userInfo.getToken();
	}
}
