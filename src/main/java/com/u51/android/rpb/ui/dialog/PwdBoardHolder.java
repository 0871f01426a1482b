/*
 * Thin wrapper around the PwdBoardView found by id under the given root view, forwarding tip,
 * error and callback calls to it; showTip maps to the view's showSuccess.
 */
package com.u51.android.rpb.ui.dialog;

import android.view.View;

import com.alnevio.ui.widget.pwdboardview.PwdBoardView;
import com.u51.android.rpb.R2;

// 支付密码输入holder
public final class PwdBoardHolder {
    private PwdBoardView pwdBoardView;

    public PwdBoardHolder(View view) {
        pwdBoardView = (PwdBoardView) view.findViewById(R2.id.pwd_board_view);
    }

    // 显示提示
    public void showTip(String text) {
        pwdBoardView.showSuccess(text);
    }

    public void showError(String error) {
        pwdBoardView.showError(error);
    }

    // 注册监听
    public void setListener(PwdBoardView.PwdBoardCallback listener) {
        pwdBoardView.setCallback(listener);
    }
}
