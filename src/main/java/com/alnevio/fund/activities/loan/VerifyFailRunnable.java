package com.alnevio.fund.activities.loan;

import com.alnevio.fund.widget.CommonDialog;

/**
 * Shows the verification failure dialog with retry and password recovery buttons.
 */
final class VerifyFailRunnable implements Runnable {

    final String message;

    final PasswordVerifyDialog.PasswordVerifyTask task;

    VerifyFailRunnable(PasswordVerifyDialog.PasswordVerifyTask passwordVerifyTask, String s) {
        this.task = passwordVerifyTask;
        this.message = s;
    }

    @Override
    public final void run() {
        CommonDialog commonDialog = new CommonDialog(this.task.context);
        commonDialog.setTitleText("校验失败");
        commonDialog.setMessage(this.message);
        commonDialog.setLeftButtonText("重试");
        commonDialog.setRightButtonText("找回密码");
        commonDialog.showMiddleLine();
        commonDialog.setOnButtonClickListener(new VerifyFailDialogClickListener(this));
        // The dialog cannot be dismissed without choosing one of its buttons.
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
