/*
 * Bottom dialog for entering a trading password. The constructor builds the password board and the
 * title controller from the decor view. PwdBoardListener sends the entered password for
 * verification, VerifyPayPwdCallback stores the returned ensign here, and on finish the dialog
 * passes ensign to the PasswordListener.
 */
package com.u51.android.rpb.ui.dialog;

import android.content.Context;

import com.alnevio.rptheme.ui.dialog.BaseDialog;
import com.u51.android.rpb.R2;

// 支付密码界面
public final class PayPasswordDialog extends BaseDialog {

    private ToolbarController keyboard;
    // 支付密码输入面板holder
    private PwdBoardHolder pwdBoardHolder;
    /**
     * Null until a successful verification response sets it; onFinished passes it on as it is.
     */
    String ensign;
    PasswordListener listener;

    public PayPasswordDialog(Context context) {
        super(context, R2.style.DialogTheme);
        setBottomGravity();
        setContentView(R2.layout.dialog_pay_password);
        // 输入框
        pwdBoardHolder = new PwdBoardHolder(getDecorView());
        // 标题控制器
        keyboard = new ToolbarController(getDecorView());
        // 标题
        keyboard.setTitle("输入交易密码");
        // 显示标题
        keyboard.show();
        // 返回
        keyboard.setListener(new PayPasswordToolbarListener(this));

        // 输入框生命周期监听
        pwdBoardHolder.setListener(new PwdBoardListener(this));
    }

    @Override
    public void onPostSetup() {
        super.onPostSetup();
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public void showTip(String text) {
        pwdBoardHolder.showTip(text);
    }

    public void showError(String text) {
        pwdBoardHolder.showError(text);
    }

    /**
     * Receives the stored ensign as its encryptKey argument.
     */
    public interface PasswordListener {
        void onPasswordEntered(String encryptKey);
    }
}
