package com.alnevio.fund.activities.loan;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.ToastCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.alnevio.fund.util.UiHelper;

/**
 * Loads one stage's repayment plan, caches it by position and shows it.
 */
final class RepaymentPlanCallback extends ToastCallback {
	final Dialog loadingDialog;
	final String repaymentId;
	final int position;
	final LoanOrderDetailActivity activity;
	RepaymentPlanCallback(LoanOrderDetailActivity orderDetailActivity, int i, String repaymentId, Dialog loadingDialog) {
		this.activity = orderDetailActivity;
		this.position = i;
		this.repaymentId = repaymentId;
		this.loadingDialog = loadingDialog;
	}

    @Override
    public final void onNext(Object o) {
		RepaymentPlanInfo repaymentPlanInfo = (RepaymentPlanInfo) ((CmdResponse) o).getData();
		// Caching here lets later clicks on the same stage skip the network call.
		this.activity.repaymentPlans.put(this.position,repaymentPlanInfo);
		LoanOrderDetailActivity.showRepaymentPlan(this.activity, this.position, repaymentPlanInfo, this.repaymentId);
	}

	@Override
	public final void onError(int i, String errorMsg) {
		super.onError(i, errorMsg);
	}

	@Override
	public final void onComplete() {
		// The loading dialog is dismissed on completion whether or not the load succeeded.
		UiHelper.dismissDialog(loadingDialog);
	}
}
