/*
 * Bridges PwdBoardView events to PayPasswordDialog: a completed password starts verification, and
 * finishing closes the dialog and hands the stored ensign to the dialog's PasswordListener.
 */
package com.u51.android.rpb.ui.dialog;

import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.paypwd.VerifyPayPwdRequest;
import com.alnevio.rpapi.e.a.paypwd.VerifyPayPwdCommand;
import com.alnevio.ui.widget.pwdboardview.PwdBoardView;

final class PwdBoardListener extends PwdBoardView.PwdBoardCallback {
    final PayPasswordDialog dialog;

    PwdBoardListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    // 取消
    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    // 发起校验
    @Override
    public void onPasswordComplete(String password) {
        // The password goes into a VerifyPayPwdRequest wrapped in a CmdRequestEntity, and
        // VerifyPayPwdCallback shows the outcome on the dialog.
        VerifyPayPwdCommand cmd = new VerifyPayPwdCommand();
        VerifyPayPwdRequest request = new VerifyPayPwdRequest();
        request.setPayPwd(password);
        cmd.setRequest(new CmdRequestEntity(request));
        cmd.subscribePrimary(new VerifyPayPwdCallback(dialog));
    }

    @Override
    public void onFinished() {
        // 关闭支付密码页面
        dialog.dismiss();
        // The listener is optional; the dialog has already been closed either way.
        if (dialog.listener != null) {
            dialog.listener.onPasswordEntered(dialog.ensign);
        }
    }
}
