/*
 * Receives the transaction password from the PayPasswordDialog of menu entry 8 and only shows a
 * success toast; the entered password itself is not used.
 */
package com.u51.android.rpb.activity.test;

import com.alnevio.common.ToastUtil;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;

final class PasswordInputListener implements PayPasswordDialog.PasswordListener {


    final MenuItemClickListener outer;

    PasswordInputListener(MenuItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onPasswordEntered(String transactionPwd) {
        ToastUtil.showToast(outer.activity.testActivity, "交易密码输入成功");
    }

}
