/*
 * Handles the reply to the registration request from RegisterFragment. A zero code runs the
 * fragment's success hook, shows a success toast and logs in with the registering credentials. A
 * null reply shows the fragment's request error, and other codes show the server message. Errors
 * are toasted, and the dialog is dismissed on completion.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.account.RegisterResponse;
import com.alnevio.fund.util.UiHelper;

final class RegisterCallback extends SimpleCallback {

    final RegisterFragment fragment;
    final String mobile;
    final String password;
    final Dialog dialog;

    RegisterCallback(RegisterFragment fragment, String mobile, String password, Dialog dialog) {
        this.fragment = fragment;
        this.mobile = mobile;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final RegisterResponse registerResponse = (RegisterResponse) response;
        // Returns early once the fragment has no activity, since the toasts and the login below
        // need it.
        if (fragment.getActivity() == null) {
            return;
        }
        if (null == registerResponse) {
            fragment.showRequestError();
        } else if (registerResponse.getCode() == 0) {
            RegisterFragment.onRegisterSuccess(fragment);
            UiHelper.showToast(fragment.getActivity(), true, R.string.login_register_success);
            fragment.login(mobile, password);
        } else {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the toast.
            UiHelper.showToast(fragment.getActivity(), true, registerResponse.getMsg() + "");
        }
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(fragment.getActivity(), true, msg);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(dialog);
    }
}
