/*
 * Performs the Alipay unbind request for the unbind screen. loadResponse posts command "B000418"
 * with an empty body. onStart shows a progress dialog. onResult closes it and reports any error.
 * When the code is "0", it shows a success toast, dispatches event 31 and finishes the activity.
 */
package com.alnevio.fund.activities.bindalipay;

import android.app.Dialog;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 解绑操作
 */
final class UnBindRequestTask extends CallbackTask.TaskCallback {

    final UnBindAlipayActivity activity;

    private Dialog loadingDialog;

    UnBindRequestTask(UnBindAlipayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CmdResponse loadResponse() {
        // The command is sent with no body fields.
        Map<String, String> bodyData = new HashMap<String, String>();
        //支付宝解绑删除接口调用B000418
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000418",
                bodyData, null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.loadingDialog = UiHelper.showProgressDialog(this.activity.context, null, "正在提交数据，请稍后...");
    }

    @Override
    public final void onResult(CmdResponse response) {
        super.onResult(response);
        // Dismissed before any result handling, so the dialog closes on both failure and success.
        UiHelper.dismissDialog(this.loadingDialog);

        CallbackTask.showResultError(this.activity.context, response);

        // A null response or any code other than "0" leaves the screen open, so the user can try
        // again.
        if (response != null && "0".equals(response.getCode())) {
            UiHelper.showToast(this.activity.context, false, "删除成功");

            // Event 31 is broadcast through the session dispatcher before this screen closes, so
            // other listeners can react.
            UserSession.getInstance().getEventDispatcher().dispatchEvent(31, null,
                    null);
            this.activity.finish();
        }
    }
}
