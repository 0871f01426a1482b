/*
 * Drives the first step of a withdrawal. A progress dialog shows while it runs, and loadResponse
 * posts command "B000236" with the amount, the way and the card id. The result step closes the
 * dialog, shows any error from the response, and on a non-null response opens the password dialog.
 * Verifying the password then passes this callback to the listener that submits the withdrawal,
 * which reads the amount from here.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.api.task.callback.CallbackTask.TaskCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

final class WithdrawCallback extends TaskCallback {

    final InvestQuxianActivity activity;
    final String amount;
    final String cardId;
    private Dialog progressDialog;

    WithdrawCallback(InvestQuxianActivity activity, String amount, String cardId) {
        this.activity = activity;
        this.amount = amount;
        this.cardId = cardId;
    }

    @Override
    public final void onStart() {
        super.onStart();
        progressDialog = UiHelper.showProgressDialog(activity.context, null, "正在提交数据，请稍后...");
    }

    @Override
    public final CmdResponse loadResponse() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("amount", amount);
        // The way is "1" for the quick withdrawal type and "2" for any other type, read when the
        // request is built.
        params.put("way", activity.withdrawType == InvestQuxianActivity.WithdrawType.QUICK ? "1" : "2");
        params.put("cardId", cardId);
        return CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000236", null, null,
                params);
    }

    @Override
    public final void onResult(CmdResponse response) {
        super.onResult(response);
        // The progress dialog is closed before any error or password dialog appears.
        UiHelper.dismissDialog(progressDialog);
        CallbackTask.showResultError(activity.context, response);
        if (CmdResponse.isNotNull(response)) {
            PasswordVerifyDialog.show(activity, new AuthPasswordListener(this));
        }
    }
}
