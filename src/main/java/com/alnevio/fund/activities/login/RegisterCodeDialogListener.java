/*
 * Handles the dialog that asks the user to confirm a not-yet-registered number. Index 1, the
 * confirm button, puts the masked number in the label, sends the code and moves the fragment to
 * step two; other indexes do nothing here.
 */
package com.alnevio.fund.activities.login;

import android.content.DialogInterface;

import com.alnevio.fund.util.StringUtils;

final class RegisterCodeDialogListener implements DialogInterface.OnClickListener {
    final RegisterMobileCheckCallback parent;

    RegisterCodeDialogListener(RegisterMobileCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 1:
                // 确认，发送验证码
                parent.fragment.mobileLabel.setText(String.format("短信验证码已发送至：%s，请填写验证码",
                        StringUtils.maskPhone(parent.fragment.mobile)));
                parent.fragment.sendValidCode(parent.fragment.mobile);
                // The step is set before updateStepVisibility so that the refresh shows the second
                // step.
                parent.fragment.step = RegisterFragment.RegisterStep.STEP_TWO;
                parent.fragment.updateStepVisibility();
                break;
            default:
                break;
        }
    }
}
