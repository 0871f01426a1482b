/*
 * Posts a Weibo-binding command built from the logged-in user's id and token, plus one target
 * object that describes the Weibo OAuth token. buildObservable sends it only for a successful
 * login whose link info has no Weibo uid yet; otherwise it emits the login response unchanged.
 * Either way the stream yields a LoginInfoResponse, and BindWeiboResponseParser updates the link
 * info on success.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * weibo绑定
 */
public class BindWeiboUseCase extends RPHttpUseCase<LoginInfoResponse> {
	LoginInfoResponse loginResponse;
	UserLinkInfo userLinkInfo;

	public BindWeiboUseCase(LoginInfoResponse loginResponse, UserLinkInfo userLinkInfo, WeiboOauth2AccessToken weiboToken) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		super.setMethodPost(true);
		this.loginResponse = loginResponse;
		this.userLinkInfo = userLinkInfo;
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		JSONObject target = new JSONObject();
		// A JSONException here is only printed, so the target may be sent without the fields after
		// the one that failed.
		try {
			target.put("weiboTransaction", weiboToken.getWeiboTransaction());
			target.put("accessToken", weiboToken.getToken());
			target.put("refreshToken", weiboToken.getRefreshToken());
			// expiresIn is sent as a string by concatenating it with an empty string.
			target.put("expiresIn", weiboToken.getExpiresTime() + "");
			target.put("nickName", weiboToken.getNickname());
			target.put("userName", weiboToken.getUsername());
			target.put("uid", weiboToken.getUid());
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray targetsArray = new JSONArray();
		targetsArray.put(target);

		// The login response and its user info must both be non-null, because they are
		// dereferenced here before buildObservable checks the code.
		UserInfo userInfo = loginResponse.getUserInfo();
		String data = CmdJsonBuilder.buildRequest(userInfo.getUserId(), userInfo.getToken(), "U000003", "1.0.0", targetsArray);
		paramList.add(new BasicNameValuePair("data", data));
		setBodyList(paramList);
		setResponseTransformer(new BindWeiboResponseParser(this, weiboToken));
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		// For example, code 0 with null link info or an empty Weibo uid sends the request. Code 0
		// with a uid already set, or any non-zero code, skips it.
		if (loginResponse != null && loginResponse.getCode() == 0 && (userLinkInfo == null || StringUtils.isEmpty(userLinkInfo.getWeiboUid()))) {
			return super.buildObservable();
		}
		return Observable.just(loginResponse);
	}
}
