/*
 * Side-effect step in the bind-mobile stream that passes the stored bind response to the
 * registered callback, if one is set. It depends on BindMobileResponseParser having stored that
 * response first.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.SideEffectFunc;
import com.alnevio.fund.data.model.account.BindMobileResponse;

final class BindMobileSubscriber extends SideEffectFunc<BindMobileResponse> {
	final BindMobileUseCase bindMobileUseCase;

	BindMobileSubscriber(BindMobileUseCase bindMobileUseCase) {
		this.bindMobileUseCase = bindMobileUseCase;
	}

	@Override
	public final void perform() {
		if (bindMobileUseCase.callback != null) {
			bindMobileUseCase.callback.onBindMobile(bindMobileUseCase.bindMobileResponse);
		}
	}
}
