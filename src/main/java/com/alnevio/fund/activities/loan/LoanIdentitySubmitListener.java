/*
 * Submits the loan order with the SMS code typed into the dialog. It uses the ticket and order
 * number kept from order creation, together with the session user's id and token.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;
import android.widget.EditText;

import com.alnevio.fund.activities.invest.SmsCodeDialog;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class LoanIdentitySubmitListener implements View.OnClickListener {

    final LoanListActivity activity;
    final EditText input;
    final SmsCodeDialog indicator;

    LoanIdentitySubmitListener(LoanListActivity act, EditText in, SmsCodeDialog ic) {
        activity = act;
        input = in;
        indicator = ic;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        String verifyCode = input.getText().toString();
        // Without order-creation info there is nothing to submit, so the code dialog is closed and
        // the user is asked to enter identity details again.
        if (activity.createOrderInfo != null) {
            String ticket = activity.createOrderInfo.getTicket();
            String orderNo = activity.createOrderInfo.getOrderNo();
            UserInfo info = UserSession.getInstance().getUserInfo();
            // The task takes its parameters by position: user id, token, order number, ticket,
            // then the code. It also receives the dialog.
            activity.new SubmitOrderTask(indicator).execute(new String[]{info.getUserId(), info.getToken(), orderNo, ticket, verifyCode});
        } else {
            UiHelper.dismissDialog(indicator);
            UiHelper.showToast(activity, false, "数据出错,请重新输入身份信息");
        }
	}
}
