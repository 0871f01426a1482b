/*
 * flatMap step that builds a CheckPwdUseCase from each login response and the owning use case's
 * userLinkInfo, runs it, and through PwdCheckSubscriber stores whether a password is set.
 * userLinkInfo is read when call runs, so it stays null unless the linked-info step ran earlier.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckPwdUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class PwdCheckFunc implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {

    final BaseLoginUseCase useCase;

    PwdCheckFunc(BaseLoginUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Observable<LoginInfoResponse> call(LoginInfoResponse resultInfo) {
        CheckPwdUseCase pwdUseCase = new CheckPwdUseCase(resultInfo, useCase.userLinkInfo);
        return pwdUseCase.buildObservable().map(new PwdCheckSubscriber(this, pwdUseCase));
    }
}
