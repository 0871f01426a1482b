/*
 * flatMap step that runs a linked-info check for each login response and records its result on the
 * owning BaseLoginUseCase. A new CheckLinkedInfoUseCase is built per response, and
 * LinkedInfoSubscriber, applied with map, copies that check's user link info onto the login use
 * case.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckLinkedInfoUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

import rx.Observable;
import rx.functions.Func1;

final class LinkedInfoCheckFunc implements Func1<LoginInfoResponse, Observable<LoginInfoResponse>> {

    final BaseLoginUseCase useCase;

    LinkedInfoCheckFunc(BaseLoginUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Observable<LoginInfoResponse> call(LoginInfoResponse loginResponse) {
        CheckLinkedInfoUseCase linkedInfoUseCase = new CheckLinkedInfoUseCase(loginResponse);
        return linkedInfoUseCase.buildObservable()
                .map(new LinkedInfoSubscriber(this, linkedInfoUseCase));
    }
}
