/*
 * Posts a link-mobile command carrying the user's mobile, using the id and token from the login
 * response, unless the link info already shows a mobile. The reply goes to LinkMobileResultParser
 * together with the user info and the isBinding flag. getUserLinkInfo lets callers in this package
 * copy the link info back after this step.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;

public class LinkMobileUseCase extends RPHttpUseCase<LoginInfoResponse> {
	LoginInfoResponse loginResponse;
	UserLinkInfo userLinkInfo;

	public LinkMobileUseCase(LoginInfoResponse loginResponse, UserLinkInfo userLinkInfo) {
		// isBinding defaults to false.
		this(loginResponse, userLinkInfo, false);
	}

	public LinkMobileUseCase(LoginInfoResponse loginResponse, UserLinkInfo userLinkInfo, boolean isBinding) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		super.setMethodPost(true);
		this.loginResponse = loginResponse;
		this.userLinkInfo = userLinkInfo;
		// Unlike the check use cases, user info must be non-null here; a null value throws
		// NullPointerException.
		UserInfo userInfo = loginResponse.getUserInfo();
		String userId = userInfo.getUserId();
		String token = userInfo.getToken();
		String mobile = userInfo.getMobile();
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		Map<String, String> paramMap = new HashMap<String, String>();
		// A null mobile is put into the map as it is.
		paramMap.put("mobile", mobile);
		String data = CmdJsonBuilder.buildRequest(userId, token, "U000002", "1.0.0", paramMap);
		paramList.add(new BasicNameValuePair("data", data));
		setBodyList(paramList);
		setResponseTransformer(new LinkMobileResultParser(this, userInfo, isBinding));
	}

	public UserLinkInfo getUserLinkInfo() {
		return userLinkInfo;
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		// For example, link info with a mobile set emits the login response without a request,
		// while null link info or an empty mobile sends it. The login code is not checked here.
		if (userLinkInfo != null && !StringUtils.isEmpty(userLinkInfo.getMobile())) {
			return Observable.just(loginResponse);
		}
		return super.buildObservable();
	}
}
