/*
 * Handles the password verification response for PayPasswordDialog. On success it shows a tip and
 * stores ensign; otherwise it shows the response's tip as an error.
 */
package com.u51.android.rpb.ui.dialog;

import com.alnevio.rpapi.constants.ValidationMessages;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.VerifyPayPwdResponseEntity;
import com.alnevio.rpapi.subscriber.DialogSubscriber;

/**
 * 校验密码回调callback
 */
final class VerifyPayPwdCallback extends DialogSubscriber {
    final PayPasswordDialog dialog;

    VerifyPayPwdCallback(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object t) {
        VerifyPayPwdResponseEntity entity = (VerifyPayPwdResponseEntity) t;
        // The base handler runs before the result is applied to the dialog.
        super.onNext(entity);
        // 支付密码验证通过，显示提示并保存签名
        if (entity.isSuccess()) {
            dialog.showTip(entity.getTip());
            dialog.ensign = entity.getEnsign();
        } else {
            // 显示错误提示
            dialog.showError(entity.getTip());
        }
    }

    /**
     * Whatever error text arrives, the board shows the fixed validationFailed message after the
     * base handling.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        dialog.showError(ValidationMessages.validationFailed);
    }
}
