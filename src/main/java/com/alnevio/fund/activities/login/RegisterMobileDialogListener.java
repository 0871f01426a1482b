/*
 * Handles the choice in the dialog shown for an already registered number. Index 0 opens
 * LoginActivity with the number passed as an extra, and index 1 clears the mobile and password
 * fields so another number can be entered.
 */
package com.alnevio.fund.activities.login;

import android.content.DialogInterface;
import android.content.Intent;

final class RegisterMobileDialogListener implements DialogInterface.OnClickListener {
    final RegisterMobileCheckCallback parent;

    RegisterMobileDialogListener(RegisterMobileCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // 直接登录
                Intent intent = new Intent();
                intent.setClass(parent.fragment.getActivity(), LoginActivity.class);
                intent.putExtra("registerMobile", parent.fragment.mobile);
                // Request code 1 identifies this launch when its result comes back to the
                // fragment.
                parent.fragment.startActivityForResult(intent, 1);
                break;
            case 1:
                // 更换手机号
                parent.fragment.mobileEdit.setText("");
                parent.fragment.pwdEdit.setText("");
                break;
            default:
                break;
        }
    }
}
