/*
 * Loads the detail of one withdraw or recharge record for InvestWithdrawRechargeActivity. onStart
 * shows a progress dialog, and loadResponse posts the command chosen by operationType with the
 * record's auto_id. onResult dismisses the dialog and shows any error through CallbackTask. When
 * CmdResponse.isNotNull accepts the reply and the activity is not finishing, onResult stores the
 * detail and refreshes the view.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestWrDetailInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.HashMap;
import java.util.Map;

final class WithdrawDetailTask extends CallbackTask.TaskCallback {

    private Dialog progressDialog;
    final InvestWithdrawRechargeActivity activity;
    
    WithdrawDetailTask(InvestWithdrawRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.progressDialog = UiHelper.showProgressDialog(this.activity.context, null, "正在提交数据，请稍后...");
    }

    @Override
    public final CmdResponse loadResponse() {
        // B000234 is the default, used for WithDraw and also when operationType is null or any
        // other value; only Recharge switches the command to B000233.
        String command = "B000234";
        String autoId = this.activity.autoId;
        if (this.activity.operationType != null) {
            if (this.activity.operationType == InvestWithdrawRechargeActivity.WithDrawOrRecharge.WithDraw) {
                command = "B000234";
            } else if (this.activity.operationType == InvestWithdrawRechargeActivity.WithDrawOrRecharge.Recharge) {
                command = "B000233";
            }
        }
        
        Map<String, String> extraParams = new HashMap<String, String>();
        // The record is identified only by auto_id, as received by the activity.
        extraParams.put("auto_id", autoId);

        return CmdRequest.postCommand(ApiUrls.rpXv3Url, command, InvestWrDetailInfo.class, null, extraParams);
    }

    @Override
    public final void onResult(CmdResponse response) {
        super.onResult(response);
        // The dialog is dismissed before any other handling, so it closes on both success and
        // failure.
        UiHelper.dismissDialog(this.progressDialog);
        CallbackTask.showResultError(this.activity.context, response);
        // The isFinishing check keeps a closing activity from being updated when the request
        // returns late.
        if (CmdResponse.isNotNull(response) && !this.activity.isFinishing()) {
            this.activity.detailInfo = (InvestWrDetailInfo) response.getData();
            this.activity.refreshView();
        }
    }
}
