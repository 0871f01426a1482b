/*
 * Reacts to the check of whether a mobile number is registered during password recovery. A
 * registered number triggers sending a verification code to it, an unregistered one shows a toast,
 * and a null result shows the network-error message. Dialog handling is left to the parent
 * subscriber, which receives the dialog.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCheckSubscriber;
import com.alnevio.fund.util.UiHelper;

final class FindPwdCheckMobileCallback extends MobileCheckSubscriber {
    final FindPwdByMobileActivity activity;

    FindPwdCheckMobileCallback(FindPwdByMobileActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public final void onNext(Boolean response) {
        final Boolean isRegister = (Boolean) response;
        if (null == isRegister) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
        } else {
            if (isRegister.booleanValue() == true) {
                // 手机号已注册，发送验证码
                FindPwdByMobileActivity.sendValidCode(activity, activity.mobile);
            } else {
                UiHelper.showToast("该手机号还没注册");
            }
        }
    }
}
