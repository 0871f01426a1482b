/*
 * Side effect applied with map after the linked-info check: perform copies the link info from the
 * check use case to the login use case reached through the parent func, where PwdCheckFunc later
 * reads it.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckLinkedInfoUseCase;
import com.alnevio.fund.api.usecase.rxjava.SideEffectFunc;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

final class LinkedInfoSubscriber extends SideEffectFunc<LoginInfoResponse> {

    final LinkedInfoCheckFunc parent;
    final CheckLinkedInfoUseCase linkedInfoUseCase;

    LinkedInfoSubscriber(LinkedInfoCheckFunc parent, CheckLinkedInfoUseCase linkedInfoUseCase) {
        this.parent = parent;
        this.linkedInfoUseCase = linkedInfoUseCase;
    }

    @Override
    public final void perform() {
        parent.useCase.userLinkInfo = linkedInfoUseCase.getUserLinkInfo();
    }
}
