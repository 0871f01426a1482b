/*
 * flatMap step after bind-mobile. It rebuilds a minimal login response from the user id, token and
 * mobile held by BindMobileUseCase, runs LinkMobileUseCase with the current link info, and maps
 * the result back to the original bind response.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;

import rx.Observable;
import rx.functions.Func1;

final class LinkMobileMapper implements Func1<BindMobileResponse, Observable<BindMobileResponse>> {
	final BindMobileUseCase bindMobileUseCase;

	LinkMobileMapper(BindMobileUseCase bindMobileUseCase) {
		this.bindMobileUseCase = bindMobileUseCase;
	}

	@Override
	public final Observable<BindMobileResponse> call(BindMobileResponse response) {
		// Only the id, token and mobile are filled in; no code is set on the new response.
		UserInfo userInfo = new UserInfo();
		userInfo.setUserId(bindMobileUseCase.userId);
		userInfo.setToken(bindMobileUseCase.token);
		userInfo.setMobile(bindMobileUseCase.mobile);
		LoginInfoResponse loginResponse = new LoginInfoResponse();
		loginResponse.setUserInfo(userInfo);
		final LinkMobileUseCase linkMobileUseCase = new LinkMobileUseCase(loginResponse, bindMobileUseCase.userLinkInfo);
		// The final map discards the link result and emits response, so downstream still sees a
		// BindMobileResponse.
		return linkMobileUseCase.buildObservable().map(new BindMobileResultMapper(this, linkMobileUseCase, response));
	}
}
