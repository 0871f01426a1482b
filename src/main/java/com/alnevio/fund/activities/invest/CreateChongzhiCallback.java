/*
 * Handles the create-recharge reply. A null reply shows the network-error string. On code 0 the
 * payload is stored on the activity, and the result code decides the next step. Result code 2
 * opens the step result page and result code 3 opens the SMS-code dialog. onError shows a toast
 * with the error, and onComplete closes the dialog given to the constructor.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.CreateChongZhiInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.util.UiHelper;

/**
 * 快速充值-验证码
 * 
 */
final class CreateChongzhiCallback extends SimpleCallback {
    final InvestChongzhiActivity activity;
    final Dialog smsCodeDialog;

    CreateChongzhiCallback(InvestChongzhiActivity paramInvestChongzhiActivity, Dialog smsCodeDialog) {
        super();
        this.activity = paramInvestChongzhiActivity;
        this.smsCodeDialog = smsCodeDialog;
    }

    @Override
    public final void onNext(Object result) {
        CmdResponse localCmdResponse = (CmdResponse) result;
        if (localCmdResponse == null) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
            return;
        }
        if ("0".equals(localCmdResponse.getCode())) {
            // Stored on the activity so that the SMS submit step can later read the ticket and
            // order number from it.
            activity.createInfo = ((CreateChongZhiInfo) localCmdResponse.getData());
            // Only result codes 2 and 3 lead anywhere; any other result code on a code-0 reply
            // leads to neither the result page nor the SMS dialog.
            if ("2".equals(activity.createInfo.getResult_code())) {
                InvestRecstStepInfo localInvestRecstStepInfo = InvestChongzhiActivity.convertCreateInfo(activity);
                activity.openStepResult(localInvestRecstStepInfo);
            } else if ("3".equals(activity.createInfo.getResult_code())) {
                activity.showSmsCodeDialog();
            }
        }
        // Reached for every non-null reply, including code 0, so the server message is shown as a
        // toast in each of those cases.
        UiHelper.showToast(activity, true, localCmdResponse.getMsg());
    }

    @Override
    public final void onError(int paramInt, String errorMsg) {
        UiHelper.showToast(activity, false, errorMsg);
    }

    @Override
    public final void onComplete() {
        // Closes the dialog given at construction once the call has finished.
        UiHelper.dismissDialog(smsCodeDialog);
    }
}
