/*
 * Starts a repayment from the period dialog. It dismisses the dialog, checks that the period info
 * and a bank card are present, and maps the repay-type switch's tag to a payType. It then runs
 * YilianPayTask with the session credentials, the period's order id, the card id and that payType.
 */
package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.data.model.LoanOrderStatus;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.loan.MyLoanListInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class PayClickListener implements View.OnClickListener {
    final LoanListActivity activity;

    PayClickListener(LoanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
        UiHelper.dismissDialog(activity.yilianDialog);
        // The period info can be null, so the loan info is read only through a null check.
        MyLoanListInfo myLoanListInfo = activity.periodInfo != null
                ? activity.periodInfo.getMyLoanListInfo() : null;

        // Payment goes ahead unless the loan is CANOTPAY and the switch is on partial. Example:
        // CANOTPAY with the tag loan_yilian_all still pays in full. With no periodInfo, nothing
        // happens beyond the dismissal.
        if (activity.periodInfo != null
                && !(myLoanListInfo != null && myLoanListInfo.getStatus()
                .equals(LoanOrderStatus.CANOTPAY) && "loan_yilian_part"
                .equals(activity.yilianDialog.getRepayTypeSwitch().getTag()))) {
            // 如果是逾期不能部分还款不能发起支付
            if (activity.periodInfo.getBankCardInfo() == null) {
                UiHelper.showToast(activity, true, "请选择银行卡");
            } else {
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                String userId = userInfo.getUserId();
                String token = userInfo.getToken();
                String periodOrderNo = activity.periodInfo.getOrderAutoId();
                String bankCardId = activity.periodInfo.getBankCardInfo()
                        .getAutoId();
                // The tag loan_yilian_all maps to "1" and loan_yilian_part to "2"; any other tag
                // leaves payType null and shows an error toast instead of paying.
                String payType = null;
                if ("loan_yilian_all".equals(activity.yilianDialog
                        .getRepayTypeSwitch().getTag())) {
                    payType = "1";
                } else if ("loan_yilian_part".equals(activity.yilianDialog.getRepayTypeSwitch()
                        .getTag())) {
                    payType = "2";
                }
                if (payType != null) {
                    // Parameter order: user id, token, period order id, bank card id, payType.
                    activity.new YilianPayTask().execute(new String[]{
                            userId, token, periodOrderNo, bankCardId, payType});
                } else {
                    UiHelper.showToast(activity, false, "程序出错,请重试");
                }
            }
        }
    }
}
