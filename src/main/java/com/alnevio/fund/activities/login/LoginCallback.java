/*
 * Handles the result of the main login request on LoginActivity. It sets whether the main screen
 * opens after login from the contact-upload flag, and stores the encrypted password returned by a
 * successful login. It then passes the response, link info and password-set state to the activity
 * and uploads device info. Errors show the message and reset the login button's progress.
 */
package com.alnevio.fund.activities.login;

import com.alnevio.fund.api.usecase.login.NewLoginUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

final class LoginCallback extends SimpleCallback {
    final LoginActivity activity;
    final NewLoginUseCase useCase;

    LoginCallback(LoginActivity activity, NewLoginUseCase nluc) {
        this.activity = activity;
        useCase = nluc;
    }

    @Override
    public final void onNext(Object response) {
        final LoginInfoResponse loginResponse = (LoginInfoResponse) response;

        // This is set before onNewLoginResult, so the activity's handling sees the chosen
        // navigation.
        LoginActivity.setOpenMainAfterLogin(activity, !useCase.isUploadContacts());
        // The password is saved only when the code is zero and it is non-empty, so failures leave
        // any stored value untouched.
        if (loginResponse != null && loginResponse.getCode() == 0
                && !StringUtils.isEmpty(loginResponse.getPassword())) {
            AccountPrefs.setEncryptPwd(activity, loginResponse.getPassword());
        }
        LoginActivity.onNewLoginResult(activity, loginResponse, useCase.getUserLinkInfo(), useCase.hasSetPwd());
        AppUtils.uploadDeviceInfo(activity);
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(msg);
        // Sets the button's progress back to zero after the failed request.
        activity.loginButton.setProgress(0);
    }
}
