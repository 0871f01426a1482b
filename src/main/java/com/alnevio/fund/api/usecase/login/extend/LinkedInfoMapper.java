/*
 * flatMap step of CheckLinkedInfoUseCase. It builds a LinkMobileUseCase from the login response
 * and the link info just parsed, runs it, and copies its link info back through
 * LinkedInfoSubscriber.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class LinkedInfoMapper implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {
	final CheckLinkedInfoUseCase checkLinkedInfoUseCase;

	LinkedInfoMapper(CheckLinkedInfoUseCase checkLinkedInfoUseCase) {
		this.checkLinkedInfoUseCase = checkLinkedInfoUseCase;
	}

	@Override
	public final Observable<LoginInfoResponse> call(LoginInfoResponse loginResponse) {
		// This must run after LinkedInfoParser so that the link info read here is the parsed one.
		LinkMobileUseCase linkMobileUseCase = new LinkMobileUseCase(loginResponse, checkLinkedInfoUseCase.userLinkInfo);
		return linkMobileUseCase.buildObservable().map(new LinkedInfoSubscriber(this, linkMobileUseCase));
	}
}
