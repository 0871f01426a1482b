/*
 * Posts a command carrying share details read from static ShareHelper fields, with the user id as
 * owner and source 4. buildObservable sends it only after a login with code 0; otherwise it emits
 * the login response unchanged. UploadUserResultParser receives this object to read the reply.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class UploadUserUseCase extends RPHttpUseCase<LoginInfoResponse> {
	LoginInfoResponse loginResponse;

	public UploadUserUseCase(LoginInfoResponse loginResponse) {
		super(LoginInfoResponse.class);
		super.setBaseUrl(ApiUrls.rpXUrl);
		super.setPath("");
		super.setMethodPost(true);
		this.loginResponse = loginResponse;
		// User info must be non-null here; there is no empty-string fallback as in the check use
		// cases.
		UserInfo userInfo = loginResponse.getUserInfo();
		String userId = userInfo.getUserId();
		String token = userInfo.getToken();
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		JSONObject param = new JSONObject();
		try {
			// The ShareHelper values are read once, when the use case is built, not when the
			// request is sent.
			param.put("objectId", ShareHelper.shareTitle);
			param.put("objectType", ShareHelper.shareType);
			param.put("actionType", ShareHelper.shareScene);
			param.put("value", ShareHelper.shareImageUrl);
			param.put("source", 4);
			param.put("objectOwnerId", userId);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		String data = CmdJsonBuilder.buildRequest(userId, token, "U000011", "1.0.0", param);
		paramList.add(new BasicNameValuePair("data", data));
		setBodyList(paramList);
		setResponseTransformer(new UploadUserResultParser(this));
	}

	@Override
	public Observable<LoginInfoResponse> buildObservable() {
		if (loginResponse != null && loginResponse.getCode() == 0) {
			return super.buildObservable();
		}
		return Observable.just(loginResponse);
	}
}
