/*
 * Fetches which accounts are linked to the logged-in user, then runs LinkMobileUseCase through
 * LinkedInfoMapper and keeps its link info. LinkedInfoParser stores the parsed bind info on this
 * object and passes the login response on. The shared userLinkInfo field carries state between
 * these steps.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;
import rx.functions.Func1;

public class CheckLinkedInfoUseCase extends RPHttpUseCase<LoginInfoResponse> {
	UserLinkInfo userLinkInfo;
	LoginInfoResponse loginResponse;

	public CheckLinkedInfoUseCase(LoginInfoResponse loginResponse) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		super.setMethodPost(true);
		// Missing user info falls back to an empty id and token instead of failing; the login
		// response itself must be non-null.
		UserInfo userInfo = loginResponse.getUserInfo();
		this.loginResponse = loginResponse;
		String userId = userInfo == null ? "" : userInfo.getUserId();
		String token = userInfo == null ? "" : userInfo.getToken();
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		String data = CmdJsonBuilder.buildRequest(userId, token, "G000004", "1.0.0", "");
		paramList.add(new BasicNameValuePair("data", data));
		setBodyList(paramList);
		setResponseTransformer(new LinkedInfoParser(this));
	}

	public UserLinkInfo getUserLinkInfo() {
		return userLinkInfo;
	}

	protected Func1<LoginInfoResponse, Observable<LoginInfoResponse>> bindMobile() {
		return new LinkedInfoMapper(this);
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		// A non-zero code skips both requests and emits the response as it is.
		if (loginResponse != null && loginResponse.getCode() == 0) {
			return super.buildObservable().flatMap(bindMobile());
		}
		return Observable.just(loginResponse);
	}
}
