/*
 * Parses the linked-accounts reply by reading the optional bindInfo object into a new UserLinkInfo
 * and storing it on CheckLinkedInfoUseCase. It returns that use case's login response, so the
 * stream carries the login result and not the link info.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

final class LinkedInfoParser extends ObjectTransformer {
	final CheckLinkedInfoUseCase checkLinkedInfoUseCase;

	LinkedInfoParser(CheckLinkedInfoUseCase checkLinkedInfoUseCase) {
		this.checkLinkedInfoUseCase = checkLinkedInfoUseCase;
	}

	@Override
	public final Object parse(String rsp) {
		return parseLinkedInfo(rsp);
	}

	private LoginInfoResponse parseLinkedInfo(final String responseStr) {
		if (responseStr != null) {
			try {
				UserLinkInfo userLinkInfo;
				JSONObject responseObj = NBSJSONObjectInstrumentation.init(responseStr);
				// A missing or null bindInfo leaves the use case's link info as it was.
				if (!responseObj.isNull("bindInfo")) {
					JSONObject bindInfoObj = responseObj.getJSONObject("bindInfo");
					userLinkInfo = new UserLinkInfo();
					// Each field is copied only when it is present and not JSON null, so absent
					// fields stay unset.
					if (!bindInfoObj.isNull("weiboUid")) {
						userLinkInfo.setWeiboUid(bindInfoObj.getString("weiboUid"));
					}
					if (!bindInfoObj.isNull("realName")) {
						userLinkInfo.setRealName(bindInfoObj.getString("realName"));
					}
					if (!bindInfoObj.isNull("mobile")) {
						userLinkInfo.setMobile(bindInfoObj.getString("mobile"));
					}
					if (!bindInfoObj.isNull("nickName")) {//微博昵称
						userLinkInfo.setWeiboNickName(bindInfoObj.getString("nickName"));
					}
					if (!bindInfoObj.isNull("unionid")) {//微信unionid
						userLinkInfo.setUnionid(bindInfoObj.getString("unionid"));
					}
					if (!bindInfoObj.isNull("weixinname")) {//微信昵称
						userLinkInfo.setWeixinname(bindInfoObj.getString("weixinname"));
					}
					// This is assigned only after every field has been read, so a JSONException
					// partway through leaves the earlier link info in place.
					checkLinkedInfoUseCase.userLinkInfo = userLinkInfo;
				}
			}
			catch (JSONException e) {
				// Parse errors are printed, not thrown, so the login response is still returned.
				e.printStackTrace();
			}
			return checkLinkedInfoUseCase.loginResponse;
		}
		// A null reply string yields null instead of an error.
		return null;
	}
}
