/*
 * Handles the result of the other-login use case, such as the one LoginEventListener starts. It
 * sets whether the main screen opens after login from the contact-upload flag. It then hands the
 * dialog, response, link info and password-set state to the activity's dialog-based result
 * handler, and stores no password.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.login.OtherLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.account.LoginInfoResponse;

final class OtherLoginCallback extends SimpleCallback {
    final LoginActivity activity;
    final OtherLoginUseCase useCase;
    final Dialog dialog;

    OtherLoginCallback(LoginActivity activity, OtherLoginUseCase oluc, Dialog dialog) {
        this.activity = activity;
        useCase = oluc;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final LoginInfoResponse loginResponse = (LoginInfoResponse) response;

        LoginActivity.setOpenMainAfterLogin(activity, !useCase.isUploadContacts());
        LoginActivity.onDialogLoginResult(activity, dialog, loginResponse,
                useCase.getUserLinkInfo(), useCase.hasSetPwd());
    }
}
