/*
 * Handles the bind-Weibo reply. On code "0" it records the token's uid as the Weibo uid in the use
 * case's link info, creating that info if needed. It always returns the login response held by the
 * use case, so a failed bind does not fail the stream.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;

final class BindWeiboResponseParser extends ObjectTransformer {
	final BindWeiboUseCase bindWeiboUseCase;
	final WeiboOauth2AccessToken token;

	BindWeiboResponseParser(BindWeiboUseCase bindWeiboUseCase, WeiboOauth2AccessToken token) {
		this.bindWeiboUseCase = bindWeiboUseCase;
		this.token = token;
	}

	@Override
	public final Object parse(String rsp) {
		CmdResponse response = CmdResponse.parseCommResp(rsp);
		// The code is compared as the string "0", not as a number.
		if (response != null && "0".equals(response.getCode())) {
			if (bindWeiboUseCase.userLinkInfo == null) {
				bindWeiboUseCase.userLinkInfo = new UserLinkInfo();
			}
			bindWeiboUseCase.userLinkInfo.setWeiboUid(token.getUid());
		}
		return bindWeiboUseCase.loginResponse;
	}
}
