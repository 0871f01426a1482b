package com.alnevio.fund.activities.loan;

import android.view.View;

import com.alnevio.fund.R;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.loan.LoanOrderDetailInfo;
import com.alnevio.fund.data.model.loan.LoanRepaymentListInfo;

import java.util.List;

/**
 * Receives the order detail response and selects the stage whose id matches the current payment
 * id.
 */
final class OrderDetailLoadCallback extends SimpleCallback {
	final LoanOrderDetailActivity activity;

	OrderDetailLoadCallback(LoanOrderDetailActivity activity) {
        super();
		this.activity = activity;
    }

	@Override
	public final void onNext(Object o) {
		CmdResponse response = (CmdResponse)o;
		// A null response is treated as a network error and nothing else is updated.
		if (response == null) {
            LoanOrderDetailActivity.showRetryDialog(this.activity, activity.getString(R.string.rp_network_error));
			return ;
		}

		activity.findViewById(R.id.ScrollView_Loan_Content).setVisibility(View.VISIBLE);
        activity.orderDetail = (LoanOrderDetailInfo) response.getData();
        List<LoanRepaymentListInfo> list =activity.orderDetail.getRepaymenList();
        // With no repayment list the server message is shown as a failure, but the order views are
        // still refreshed below.
        if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				LoanRepaymentListInfo info = list.get(i);
				// Only the first match is used; if none matches, selectedStage keeps its old
				// value.
				if (info.getAutoId().equals(activity.orderDetail.getCurrPaymentId())) {
					activity.selectedStage = i;
					LoanOrderDetailActivity.showRepaymentPlan(this.activity, activity.selectedStage,
														activity.orderDetail.getCurrRepaymentPlanInfo(), info.getAutoId());
					break;
				}
			}
		}else {
            LoanOrderDetailActivity.showRetryDialog(this.activity, response.getMsg());
		}
        LoanOrderDetailActivity.showOrderDetail(this.activity);
	}

	@Override
	public final void onError(int i, String errorMsg) {
        LoanOrderDetailActivity.showRetryDialog(this.activity, errorMsg);
	}

	@Override
	public final void onComplete() {
		// The loading layout is hidden on completion, whether the load succeeded or not.
		activity.findViewById(R.id.LinearLayout_Loan_Loading).setVisibility(View.INVISIBLE);
	}
}
