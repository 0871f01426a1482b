/*
 * flatMap step that builds a CheckUserLoginUseCase from each login response, runs it, and through
 * LoginInfoCheckSubscriber stores the upload-contacts flag on the owning BaseLoginUseCase.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckUserLoginUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class LoginInfoCheckFunc implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {

    final BaseLoginUseCase useCase;

    LoginInfoCheckFunc(BaseLoginUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Observable<LoginInfoResponse> call(LoginInfoResponse resultInfo) {
        // A fresh check use case per response keeps its result tied to the response it was built
        // from.
        CheckUserLoginUseCase infoUseCase = new CheckUserLoginUseCase(resultInfo);
        return infoUseCase.buildObservable()
                .map(new LoginInfoCheckSubscriber(this, infoUseCase));
    }
}
