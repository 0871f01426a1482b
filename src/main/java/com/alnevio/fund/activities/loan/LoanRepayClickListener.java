/*
 * Handles the repay confirmation. It closes the dialog, then compares available assets with the
 * current period amount. If the balance is too low, it starts a recharge for the chosen repay
 * type; otherwise it starts a repay SMS task for the order.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;

final class LoanRepayClickListener implements View.OnClickListener {
	
	final LoanListActivity activity;

    LoanRepayClickListener(LoanListActivity act) {
        activity = act;
    }

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		UiHelper.dismissDialog(activity.xinglangDialog);
		// For example, assets of 100 against a current period of 300 take the recharge branch.
		// Equal amounts go to repayment.
		if (activity.periodInfo.getAvailableassets() < activity.periodInfo.getCurrentperiodAccount()) {
			// 余额不足，跳转充值
			activity.periodInfo.getMyLoanListInfo();
			// Only the two xinglang pay types lead to a recharge. Any other payType does nothing
			// on this branch.
			if ("loan_xinglang_part".equals(activity.payType)
					|| "loan_xinglang_all".equals(activity.payType)) {
				// A part payment uses the current period amount and the all type uses the total of
				// all periods. The amount is passed as the double's string, for example "300.0".
				double money = 0;
				if (activity.payType == "loan_xinglang_part") {
					money = activity.periodInfo.getCurrentperiodAccount();
				} else if (activity.payType == "loan_xinglang_all") {
					money = activity.periodInfo.getAllPeriodAccount();
				}
				RechargeLauncher.startRecharge(activity, String.valueOf(money), "", "", 2000);
			}
		} else {
			UserInfo info = UserSession.getInstance().getUserInfo();
			String payPolicy = "2";
			String isAuto = "1";
			// The task reads its parameters by position: user id, token, order auto id, pay policy
			// "2" and auto flag "1".
			String[] params = { info.getUserId(), info.getToken(), activity.periodInfo.getOrderAutoId(), payPolicy, isAuto };
			activity.new RepaySmsTask(false).execute(params);
		}
	}
}
