/*
 * Fetches the supported-bank list for BankSupportDialog through CallbackTask. onStart shows a
 * progress dialog, and loadResponse queries with the dialog's user id, token and actionType.
 * onResult closes the progress dialog, reports any error, and replaces the dialog's bankCards
 * before refreshing its adapter.
 */
package com.alnevio.fund.activities.bank;

import android.app.Dialog;

import com.alnevio.fund.api.BankCardApi;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.util.UiHelper;

import java.util.List;

final class LoadBanksTask extends CallbackTask.TaskCallback {
	private final BankSupportDialog outer;
	/**
	 * Holds the progress dialog shown in onStart so onResult can dismiss it.
	 */
	private Dialog dialog;

	LoadBanksTask(BankSupportDialog outer) {
		this.outer = outer;
	}

	@Override
	public CmdResponse loadResponse() {
		return BankCardApi.listBanks(outer.userId, outer.token, outer.actionType + "");
	}

	@Override
	public void onStart() {
		super.onStart();
		dialog = UiHelper.showProgressDialog(outer.getContext(), null, "正在提交数据，请稍后...");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(CmdResponse response) {
		super.onResult(response);
		UiHelper.dismissDialog(dialog);
		// The error is shown before the data is read, so a non-null error response can still reach
		// the list update below.
		CallbackTask.showResultError(outer.getContext(), response);
		if (CmdResponse.isNotNull(response)) {
			List<BankCardInfo> banks = CmdResponse.getData4List(response.getData(), BankCardInfo.class);
			// The old entries are cleared even when banks is null, which leaves the grid empty.
			outer.bankCards.clear();
			if (banks != null) {
				outer.bankCards.addAll(banks);
			}
			outer.adapter.notifyDataSetChanged();
		}
	}
}
