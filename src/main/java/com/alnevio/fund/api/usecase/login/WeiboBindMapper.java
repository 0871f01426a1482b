/*
 * flatMap step that takes a login result and continues the stream with a Weibo-binding request
 * built from that result.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.BindWeiboUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class WeiboBindMapper implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {
	final OtherLoginUseCase otherLoginUseCase;

	WeiboBindMapper(OtherLoginUseCase otherLoginUseCase) {
		this.otherLoginUseCase = otherLoginUseCase;
	}

	@Override
	public final Observable<LoginInfoResponse> call(LoginInfoResponse loginResponse) {
		// The link info and Weibo token are read from the owning use case at call time, so they
		// are whatever it holds when the login result arrives.
		BindWeiboUseCase bindWeiboUseCase = new BindWeiboUseCase(loginResponse, otherLoginUseCase.getUserLinkInfo(), otherLoginUseCase.weiboToken);
		return bindWeiboUseCase.buildObservable();
	}
}
