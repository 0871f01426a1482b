/*
 * Shows a progress dialog when the add-Alipay request starts and keeps it, then dismisses that
 * same dialog when the result arrives; only a response with code "0" also closes the activity and
 * dispatches event 25.
 */
package com.alnevio.fund.activities.bank.card;

import android.app.Dialog;

import com.alnevio.fund.api.task.ApiRequestTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

final class AddAlipayCallback implements ApiRequestTask.ResponseCallback {

    private Dialog progressDialog;
    final AddAlipayActivity activity;

    AddAlipayCallback(AddAlipayActivity addAlipayActivity) {
        this.activity = addAlipayActivity;
    }

    @Override
    public final void onResult(CmdResponse response) {
        UiHelper.dismissDialog(this.progressDialog);
        // A null response or any other code only dismisses the dialog and leaves the screen open.
        if (response != null && "0".equals(response.getCode())) {
            this.activity.finish();
            UserSession.getInstance().getEventDispatcher().dispatchEvent(25, null, null);
        }
    }

    @Override
    public final void onStart() {
        this.progressDialog = UiHelper.showProgressDialog(this.activity.context, null, "正在获取数据，请稍后...");
    }
}
