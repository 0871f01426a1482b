package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.home.invest.RpbInterestUseCase;
import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.util.UiHelper;

/**
 * Loads the earnings (userId, token; B000424) behind a cancelable progress dialog; cancelling
 * closes the screen. The result fills the list and the amount of the selected type.
 */
final class EarnLoadTask extends SimpleCallback {

    final InvsetEarnActivity activity;

    RpbInterestUseCase useCase;

    Dialog progressDialog;

    EarnLoadTask(InvsetEarnActivity activity) {
        this.activity = activity;
    }

    final void start(String[] args) {
        progressDialog = UiHelper.showProgressDialog(activity, null, "正在获取数据，请稍后...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new EarnCancelListener(activity));
        // An empty last day asks for the newest page.
        useCase = new RpbInterestUseCase(args[0], args[1], "", 30);
        activity.addSubscription(useCase.subscribe(this));
    }

    @Override
    public final void onNext(Object result) {
        activity.profitData = useCase.getInvestInterestInfo();
        activity.adapter.refresh();
        activity.updateProfit(activity.selectedType);
    }

    @Override
    public final void onError(int code, String msg) {
        UiHelper.showToast(activity, false, msg);
    }

    @Override
    public final void onComplete() {
        UiHelper.dismissDialog(progressDialog);
    }
}
