/*
 * Shows a CommonDialog on RegisterFragment once the check on whether the entered mobile is
 * registered returns. A registered number gets a choice to log in directly or change number,
 * handled by RegisterMobileDialogListener. A new number gets a confirmation, handled by
 * RegisterCodeDialogListener, that leads to sending the code. A null result shows the
 * network-error toast.
 */
package com.alnevio.fund.activities.login;

import android.app.Dialog;
import android.content.DialogInterface;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.mobile.MobileCheckSubscriber;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;

final class RegisterMobileCheckCallback extends MobileCheckSubscriber {
    final RegisterFragment fragment;

    RegisterMobileCheckCallback(RegisterFragment fragment, Dialog dialog) {
        super(dialog);
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Boolean response) {
        final Boolean isRegister = (Boolean) response;
        // Returns when the fragment has no context, since the dialog below is built from it.
        if (null == fragment.context) {
            return;
        }
        if (null == isRegister) {
            UiHelper.showToast(fragment.getActivity(), true, R.string.rp_network_error);
        } else {
            final DialogInterface.OnClickListener listener;
            final CommonDialog.DialogOptions options = new CommonDialog.DialogOptions();
            if (isRegister.booleanValue()) {
                options.title = "";
                options.message = fragment.mobile + "已注册，您可以";
                options.leftText = "直接登录";
                options.rightText = "更换手机号";
                // Both listeners receive this callback and reach the fragment through its field.
                listener = new RegisterMobileDialogListener(this);
            } else {
                options.title = "请确认手机号码";
                options.message = "我们将发送验证码到这个号码：\n" + fragment.mobile;
                options.leftText = "取消";
                options.rightText = "确认";
                listener = new RegisterCodeDialogListener(this);
            }
            final CommonDialog dialog = CommonDialog.createDialog(fragment.context, options, listener);
            // Only the confirmation dialog centres its message, which puts the number on its own
            // line.
            if (!isRegister.booleanValue()) {
                dialog.centerMessage();
            }
            dialog.show();
        }
    }
}
