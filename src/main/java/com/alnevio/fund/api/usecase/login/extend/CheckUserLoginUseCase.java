/*
 * Posts a user-check command with the user's id and token and an empty JSON parameter object. The
 * reply is read through UploadContactsParser, which is given this use case, and isUploadContacts()
 * returns the isUploadContacts flag.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import rx.Observable;

public class CheckUserLoginUseCase extends RPHttpUseCase<LoginInfoResponse> {
	boolean isUploadContacts;
	LoginInfoResponse loginResponse;

	public CheckUserLoginUseCase(LoginInfoResponse loginResponse) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		super.setMethodPost(true);
		// Null user info falls back to an empty id and token.
		UserInfo userInfo = loginResponse.getUserInfo();
		String userId = userInfo == null ? "" : userInfo.getUserId();
		String token = userInfo == null ? "" : userInfo.getToken();
		this.loginResponse = loginResponse;
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Passes null in the slot where other commands pass a parameter value, and adds an empty
		// JSONObject.
		String data = CmdJsonBuilder.buildRequest(userId, token, "G000005", "1.0.0", null, new JSONObject());
		paramList.add(new BasicNameValuePair("data", data));
		setBodyList(paramList);
		setResponseTransformer(new UploadContactsParser(this));
	}

	public boolean isUploadContacts() {
		return isUploadContacts;
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		// The request is sent for any non-null login response, whatever its code. The other use
		// cases here also require code 0.
		if (loginResponse != null) {
			return super.buildObservable();
		}
		return Observable.just((LoginInfoResponse)null);
	}
}
