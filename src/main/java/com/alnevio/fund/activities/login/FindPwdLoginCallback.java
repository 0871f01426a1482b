/*
 * Completes the automatic login that follows a password reset. It hands the login response and the
 * use case's link info to the recovery activity's static handler, then uploads device information.
 * Errors go through the same activity's message helper, and the dialog is dismissed when the
 * stream completes.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.login.NewLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.UiHelper;

final class FindPwdLoginCallback extends SimpleCallback {
    final FindPwdByMobileActivity activity;
    final NewLoginUseCase useCase;
    final Dialog dialog;

    FindPwdLoginCallback(FindPwdByMobileActivity activity, NewLoginUseCase nluc, Dialog dialog) {
        this.activity = activity;
        useCase = nluc;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final LoginInfoResponse loginResponse = (LoginInfoResponse) response;
        // No null check happens here, so handling of a null response is up to handleLoginResponse.
        FindPwdByMobileActivity.handleLoginResponse(activity, loginResponse, useCase.getUserLinkInfo());

        // Device info is uploaded on every emission, whatever the login code.
        AppUtils.uploadDeviceInfo(activity);
    }

    @Override
    public final void onError(int code, String msg) {
        FindPwdByMobileActivity.showMessage(activity, msg);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(dialog);
    }
}
