/*
 * Handles the login run right after registration by passing the dialog, response and use case link
 * info to the fragment's result handler. Errors are toasted, and the same handler is called with a
 * null response and the same dialog.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.login.RegisterLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.UiHelper;

final class RegisterLoginCallback extends SimpleCallback {
    final RegisterFragment fragment;
    final RegisterLoginUseCase useCase;
    final Dialog dialog;

    RegisterLoginCallback(RegisterFragment fragment, RegisterLoginUseCase rluc, Dialog dialog) {
        this.fragment = fragment;
        useCase = rluc;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final LoginInfoResponse loginResponse = (LoginInfoResponse) response;
        // 注册后登录总是上传通讯录
        fragment.openMainAfterLogin = !useCase.isUploadContacts();
        fragment.openMainAfterLogin = false;
        fragment.onLoginResult(dialog, loginResponse, useCase.getUserLinkInfo());
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(msg);
        // Routing the error through onLoginResult with null sends it down the same path as an
        // empty reply, instead of handling it separately here.
        fragment.onLoginResult(dialog, null, useCase.getUserLinkInfo());
    }
}
