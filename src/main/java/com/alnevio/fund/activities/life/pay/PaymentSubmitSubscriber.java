/*
 * Collects the payment-submit result for PaymentSubmitTask.submitPayment. onNext keeps the
 * response data and onError shows a toast. onComplete dismisses the progress dialog and calls the
 * listener's onSuccess with the kept result, which stays null if no onNext arrived.
 */
package com.alnevio.fund.activities.life.pay;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.util.UiHelper;

final class PaymentSubmitSubscriber extends SimpleCallback {

    final Dialog dialog;

    private RpPaySubmitInfo result = null;

    final PaymentSubmitTask.PaymentSubmitListener listener;

    PaymentSubmitSubscriber(final Dialog dialog, final PaymentSubmitTask.PaymentSubmitListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onNext(final Object response) {
        final RestFulResponse restFulResponse = (RestFulResponse) response;
        this.result = (RpPaySubmitInfo)restFulResponse.getData();
    }

    @Override
    public final void onError(final int code, final String msg) {
        // Error code -1 swaps the server message for a fixed busy message; any other code shows
        // msg as given.
        final String msgStr = (code == -1 ? "系统忙，请少喝再试" : msg);
        UiHelper.showToast(true, msgStr);
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onSuccess(this.result);
        }
    }
}
