/*
 * Connects the bank-card query to the unbind screen. onStart shows a progress dialog. onResult
 * closes it, reloads the person info from UserSession and redraws the screen.
 */
package com.alnevio.fund.activities.bindalipay;

import android.app.Dialog;

import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

/**
 * 查询
 */
final class UnBindQueryCallback implements ApiRequestTask.ResponseCallback {

    final UnBindAlipayActivity activity;

    private Dialog loadingDialog;

    UnBindQueryCallback(UnBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(CmdResponse response) {
        UiHelper.dismissDialog(this.loadingDialog);
        // The response is not inspected; if the session still has no person info, refreshViews
        // keeps the "--" name.
        this.activity.personInfo = UserSession.getInstance().getBankCardPersonInfo();
        this.activity.refreshViews();
    }

    @Override
    public final void onStart() {
        // The dialog is kept so onResult can dismiss it.
        this.loadingDialog = UiHelper.showProgressDialog(this.activity.context, null, "正在获取数据，请稍后...");
    }
}
