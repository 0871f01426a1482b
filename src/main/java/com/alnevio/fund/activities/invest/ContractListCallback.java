/*
 * Subscriber callback for a contract list request. A successful response is converted into
 * contract info objects and handed to the activity's adapter. The given dialog is dismissed on
 * completion, and error messages are shown as a toast.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.LoanDetailContractInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class ContractListCallback extends SimpleCallback {
    final InvestContractActivity activity;
	final Dialog dialog;

    ContractListCallback(InvestContractActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
	}

	@Override
	public final void onNext(Object result) {
		CmdResponse cmdResponse = (CmdResponse) result;
		// A null response leaves the adapter's current rows untouched; getData4List turns the raw
		// payload into LoanDetailContractInfo items.
		if (cmdResponse != null) {
			Object resultData = cmdResponse.getData();
			List<LoanDetailContractInfo> dataList = (List<LoanDetailContractInfo>) CmdResponse.getData4List(
					resultData, LoanDetailContractInfo.class);
			activity.adapter.setData(dataList);
		}
	}

	@Override
	public final void onComplete() {
		dialog.dismiss();
	}

	@Override
	public final void onError(int code, String msg) {
		UiHelper.showToast(false, msg);
	}
}
