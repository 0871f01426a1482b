/*
 * Last map step after the link-mobile request. It copies the link info gathered by
 * LinkMobileUseCase onto the BindMobileUseCase and emits the original bind response again,
 * ignoring the LoginInfoResponse it receives.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.data.model.account.BindMobileResponse;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.functions.Func1;

final class BindMobileResultMapper implements Func1<LoginInfoResponse, BindMobileResponse> {
	final LinkMobileMapper bindMapper;
	final LinkMobileUseCase linkMobileUseCase;
	final BindMobileResponse response;

	BindMobileResultMapper(LinkMobileMapper bindMapper, LinkMobileUseCase linkMobileUseCase, BindMobileResponse response) {
		this.bindMapper = bindMapper;
		this.linkMobileUseCase = linkMobileUseCase;
		this.response = response;
	}

	@Override
	public final BindMobileResponse call(LoginInfoResponse integer) {
		bindMapper.bindMobileUseCase.userLinkInfo = linkMobileUseCase.getUserLinkInfo();
		return response;
	}
}
