/*
 * Callback for the interest request on the earnings screen. On each result it stores the use
 * case's interest info on the activity, refreshes the list and updates the profit display for the
 * selected type. The progress dialog is closed on completion.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.home.invest.RpbInterestUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.util.UiHelper;

final class EarnInterestCallback extends SimpleCallback {
	final InvsetEarnActivity activity;

	final RpbInterestUseCase useCase;

	final Dialog dialog;

    EarnInterestCallback(InvsetEarnActivity activity,
			RpbInterestUseCase useCase, Dialog dialog) {
        this.activity = activity;
		this.useCase = useCase;
		this.dialog = dialog;
	}

	/**
	 * The emitted result object is ignored; the interest info is read back from the use case
	 * passed in.
	 */
	@Override
	public final void onNext(Object result) {
		// 加载收益
		activity.profitData = useCase.getInvestInterestInfo();
		activity.adapter.refresh();
		activity.updateProfit(activity.selectedType);
	}

	@Override
	public final void onComplete() {
		UiHelper.dismissDialog(dialog);
	}
}
