/*
 * Handles the SMS-code verification reply. For a code-0 reply with a payload, result codes 13 and
 * 14 show the fail message and leave the SMS dialog open. Any other result code closes that dialog
 * and opens the step result page. A null reply shows the network-error string and a non-zero code
 * shows the server message. onError shows a toast with the error, and onComplete closes the
 * loading dialog.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.chongzhi.VerifyChongzhiInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;

/**
 * 验证码提交
 * 
 */
final class VerifyChongzhiCallback extends SimpleCallback {
    final InvestChongzhiActivity activity;
    final Dialog loadingDialog;

    VerifyChongzhiCallback(InvestChongzhiActivity paramInvestChongzhiActivity, Dialog loadingDialog) {
        super();
        this.activity = paramInvestChongzhiActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onNext(Object data) {
        CmdResponse localCmdResponse = (CmdResponse) data;
        if (localCmdResponse == null) {
            UiHelper.showToast(activity, true, R.string.rp_network_error);
            return;
        }
        if ("0".equals(localCmdResponse.getCode())) {
            VerifyChongzhiInfo localVerifyChongzhiInfo = (VerifyChongzhiInfo) localCmdResponse.getData();
            if (localVerifyChongzhiInfo != null) {
                // The isEmpty check comes first, so an empty or null result code falls through to
                // the success path below.
                if ((!StringUtils.isEmpty(localVerifyChongzhiInfo.getResultCode()))
                        && (("13".equals(localVerifyChongzhiInfo.getResultCode()) || ("14".equals(localVerifyChongzhiInfo.getResultCode()))))) {
                    UiHelper.showToast(activity.context, false, localVerifyChongzhiInfo.getFailMsg());
                    // Returning here keeps the SMS dialog open so the user can enter the code
                    // again.
                    return;
                }
                UiHelper.dismissDialog(activity.smsCodeDialog);
                InvestRecstStepInfo localFunStepInfo = InvestChongzhiActivity.convertVerifyInfo(localVerifyChongzhiInfo);
                activity.openStepResult(localFunStepInfo);
            }
            // A code-0 reply whose payload is null ends here with no toast and no page change.
            return;
        }
        // Reached only when the code is not "0".
        UiHelper.showToast(activity.context, true, localCmdResponse.getMsg());
    }

    @Override
    public final void onError(int paramInt, String errorMsg) {
        UiHelper.showToast(activity, false, errorMsg);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(loadingDialog);
    }
}
