/*
 * Side effect applied with map after the user login check; perform copies the check's
 * upload-contacts flag into the login use case reached through parent, where isUploadContacts()
 * exposes it.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.login.extend.CheckUserLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.SideEffectFunc;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

final class LoginInfoCheckSubscriber extends SideEffectFunc<LoginInfoResponse> {

    final LoginInfoCheckFunc parent;

    final CheckUserLoginUseCase infoUseCase;

    LoginInfoCheckSubscriber(LoginInfoCheckFunc parent, CheckUserLoginUseCase infoUseCase) {
        this.parent = parent;
        this.infoUseCase = infoUseCase;
    }

    @Override
    public final void perform() {
        parent.useCase.isUploadContacts = infoUseCase.isUploadContacts();
    }
}
