/*
 * Handles the result of the legacy login use case on LoginActivity. Like the main login callback,
 * it sets post-login navigation and stores a returned encrypted password. It only dismisses the
 * dialog, reports the result through the error-state handler and uploads device info while its
 * dialog is still showing.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.login.OldLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

final class OldLoginCallback extends SimpleCallback {
    final LoginActivity activity;
    final OldLoginUseCase useCase;
    final Dialog dialog;

    OldLoginCallback(LoginActivity activity, OldLoginUseCase oluc, Dialog dialog) {
        this.activity = activity;
        useCase = oluc;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final LoginInfoResponse loginResponse = (LoginInfoResponse) response;

        LoginActivity.setOpenMainAfterLogin(activity, !useCase.isUploadContacts());
        if (loginResponse != null && loginResponse.getCode() == 0
                && !StringUtils.isEmpty(loginResponse.getPassword())) {
            AccountPrefs.setEncryptPwd(activity, loginResponse.getPassword());
        }

        // If the dialog has already been dismissed, the result is not forwarded, though the
        // navigation flag and password have already been stored above.
        if (dialog.isShowing()) {
            UiHelper.dismissDialog(dialog);
            LoginActivity.onNewLoginResultWithErrorState(activity, loginResponse, useCase.getUserLinkInfo(), useCase.hasSetPwd());
            AppUtils.uploadDeviceInfo(activity);
        }
    }
}
