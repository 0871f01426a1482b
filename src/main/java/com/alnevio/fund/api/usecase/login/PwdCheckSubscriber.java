/*
 * Side effect applied with map after the password check; perform copies the check's has-password
 * flag into the login use case reached through parent, where hasSetPwd() exposes it.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckPwdUseCase;
import com.alnevio.fund.api.usecase.rxjava.SideEffectFunc;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

final class PwdCheckSubscriber extends SideEffectFunc<LoginInfoResponse> {

    final PwdCheckFunc parent;
    final CheckPwdUseCase pwdUseCase;

    PwdCheckSubscriber(PwdCheckFunc parent, CheckPwdUseCase pwdUseCase) {
        this.parent = parent;
        this.pwdUseCase = pwdUseCase;
    }

    @Override
    public final void perform() {
        parent.useCase.hasSetPwd = pwdUseCase.hasSetPwd();
    }
}
