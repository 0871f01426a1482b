/*
 * Submit handler for the SMS-code dialog. It builds a verify request on the activity from the
 * session user, the ticket and order number saved by the create step, and the typed code. It then
 * asks the activity to send that request.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.api.usecase.chongzhi.VerifyChongzhiUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 验证码提交
 * 
 */
final class VerifySubmitClickListener implements View.OnClickListener {
    final InvestChongzhiActivity activity;
    final EditText input;

    VerifySubmitClickListener(InvestChongzhiActivity paramInvestChongzhiActivity, EditText paramEditText) {
        this.activity = paramInvestChongzhiActivity;
        this.input = paramEditText;
    }

    @Override
    public final void onClick(View paramView) {
    	NBSEventTrace.onClickEvent(paramView);
        // The code is taken exactly as typed, with no trimming or length check.
        String codeStr = input.getText().toString();
        // Without the create step's reply there is no ticket or order number, so the dialog is
        // closed and a toast asks the user to try again.
        if (activity.createInfo != null) {
            activity.verifyRequest = new VerifyChongzhiUseCase.VerifyChongzhiRequest();
            UserInfo localUserInfo = UserSession.getInstance().getUserInfo();
            activity.verifyRequest.setUserId(localUserInfo.getUserId());
            activity.verifyRequest.setToken(localUserInfo.getToken());
            activity.verifyRequest.setTicket(activity.createInfo.getTicket());
            activity.verifyRequest.setOrderNo(activity.createInfo.getOrderNo());
            activity.verifyRequest.setSmsCode(codeStr);
            // All fields are set on activity.verifyRequest before verifyChongzhi is called, since
            // the request is stored on the activity and not passed.
            InvestChongzhiActivity.verifyChongzhi(activity);
        } else {
            UiHelper.dismissDialog(activity.smsCodeDialog);
            UiHelper.showToast(activity, false, "数据出错,请重试");
        }
    }
}
