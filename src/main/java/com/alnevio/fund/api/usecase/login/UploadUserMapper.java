/*
 * flatMap step that takes a login result and continues the stream with the observable of an
 * upload-user request built from that result.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.UploadUserUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class UploadUserMapper implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {
	final RegisterLoginUseCase registerLoginUseCase;

	UploadUserMapper(RegisterLoginUseCase registerLoginUseCase) {
		this.registerLoginUseCase = registerLoginUseCase;
	}

	@Override
	public final Observable<LoginInfoResponse> call(LoginInfoResponse loginResponse) {
		// When the login code is non-zero, the use case emits the response without sending a
		// request.
		UploadUserUseCase uploadUserUseCase = new UploadUserUseCase(loginResponse);
		return uploadUserUseCase.buildObservable();
	}
}
