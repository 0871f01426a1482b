/*
 * Sends the user id and token as query parameters and reads the reply through CheckPwdBindParser,
 * which is given this object. hasSetPwd() returns the hasSetPwd field. The request is skipped when
 * the user already has a linked mobile or the login did not succeed.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;

public class CheckPwdUseCase extends RPHttpUseCase<LoginInfoResponse> {
	LoginInfoResponse loginResponse;
	private UserLinkInfo userLinkInfo;
	/**
	 * Starts false; hasSetPwd() returns it as it is.
	 */
	boolean hasSetPwd;

	public CheckPwdUseCase(LoginInfoResponse loginResponse, UserLinkInfo userLinkInfo) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		this.loginResponse = loginResponse;
		this.userLinkInfo = userLinkInfo;
		// Null user info falls back to an empty id and token.
		UserInfo userInfo = loginResponse.getUserInfo();
		String userId = userInfo == null ? "" : userInfo.getUserId();
		String token = userInfo == null ? "" : userInfo.getToken();
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("user_id", userId));
		paramList.add(new BasicNameValuePair("token", token));
		setQueryList(paramList);
		setResponseTransformer(new CheckPwdBindParser(this));
	}

	public boolean hasSetPwd() {
		return hasSetPwd;
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		// The request runs only when there is no linked mobile (null link info or empty mobile)
		// and the login code is 0. For example, link info with a non-empty mobile skips it even on
		// code 0.
		if (userLinkInfo == null || StringUtils.isEmpty(userLinkInfo.getMobile())) {
			if (loginResponse != null && loginResponse.getCode() == 0) {
				return super.buildObservable();
			}
		}
		return Observable.just(loginResponse);
	}
}
