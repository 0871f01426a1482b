/*
 * Handles the reply to setting a new password during recovery. A zero code shows a success message
 * and logs in at once with the mobile and password captured at construction. A nonzero code shows
 * the server message if there is one. A null reply, which is what FindPwdResponseParser returns
 * for unreadable JSON, shows the network-error toast.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.util.UiHelper;

final class FindPwdResetPwdCallback extends SimpleCallback {

    final FindPwdByMobileActivity activity;
    final String mobile;
    final String password;
    final Dialog dialog;

    FindPwdResetPwdCallback(FindPwdByMobileActivity activity,
            String mobile, String password, Dialog dialog) {
        this.activity = activity;
        this.mobile = mobile;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public final void onNext(Object response) {
        final BaseHttpResponse bhr = (BaseHttpResponse) response;
        if (null != bhr) {
            if (bhr.getCode() == 0) {
                FindPwdByMobileActivity.showMessage(activity, activity.getString(R.string.login_set_new_pwd_success));
                // Uses the credentials captured when the request was made, so later edits to the
                // input fields do not change this login.
                FindPwdByMobileActivity.login(activity, mobile, password);
            } else {
                String msg = bhr.getMsg();
                // A nonzero code that comes without a message shows nothing to the user.
                if (msg != null) {
                    FindPwdByMobileActivity.showMessage(activity, msg);
                }
            }
        } else {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        }
    }

    @Override
    public final void onComplete() {
        // Closes the reset dialog once the stream ends.
        UiHelper.dismissDialog(dialog);
    }
}
