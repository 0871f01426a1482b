/*
 * Submits a payment for a pay code together with its fee breakdown. submitPayment is the path
 * driven through RxJava: it shows a progress dialog, reads the signed-in user and subscribes an
 * RPPayCodeSubmitUseCase with a PaymentSubmitSubscriber. That subscriber dismisses the dialog and
 * reports to the listener. The task hooks offer a second path that posts the same values through
 * LifeApi.submitPayOrder and reports in onPostExecute.
 */
package com.alnevio.fund.activities.life.pay;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.api.usecase.rppay.deal.RPPayCodeSubmitUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.RpPaySubmitInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

import rx.Subscription;

public final class PaymentSubmitTask extends AsyncTask {

    public static interface PaymentSubmitListener {
        void onSuccess(RpPaySubmitInfo result);
    }

    private Context context;
    private PaymentSubmitListener listener;

    private Dialog progressDialog;

    @Override
    protected final Object doInBackground(final Object[] arg0) {
        final String[] params = (String[]) arg0;
        final UserInfo user = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }

        // Read in the same positional order that submitPayment uses for its varargs.
        final String discountFeeStr = params[0];
        final String menoyFeeStr = params[1];
        final String redFeeStr = params[2];
        final String couponFeeStr = params[3];
        final String taxFeeStr = params[4];
        final String codeId = params[5];
        final String couponId = params[6];

        // The code id moves ahead of the fees here: params[5] is sent third, right after userId
        // and token, and the coupon id goes last.
        final RestFulResponse data = LifeApi.submitPayOrder(userId, token, codeId, discountFeeStr,
                menoyFeeStr, redFeeStr, couponFeeStr, taxFeeStr, couponId);
        return data;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final RestFulResponse response = (RestFulResponse) result;
        super.onPostExecute(response);
        UiHelper.dismissDialog(this.progressDialog);

        RpPaySubmitInfo info = null;
        if (response == null) {
            UiHelper.showToast(this.context, true, R.string.rp_network_error);
        } else {
            // A non-200 status shows the HTTP message yet still hands the response data, possibly
            // null, to the listener.
            if (response.getHttpStaus() != 200) {
                UiHelper.showToast(this.context, true, response.getHttpMessage());
            }
            info = (RpPaySubmitInfo) response.getData();
        }

        if (this.listener != null) {
            this.listener.onSuccess(info);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = UiHelper.showProgressDialog(this.context,
                null, "\u6B63\u5728\u63D0\u4EA4\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");
    }

    public static Subscription submitPayment(final Context context, final PaymentSubmitListener listener,
                                             final String... params) {
        final Dialog progressDialog = UiHelper.showProgressDialog(context,
                null, "\u6B63\u5728\u63D0\u4EA4\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");

        final UserInfo user = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }

        // Positional layout: discount, menoyFee, red, coupon and tax fee strings, then code id and
        // coupon id; fewer than seven values throws ArrayIndexOutOfBoundsException.
        final String discountFeeStr = params[0];
        final String menoyFeeStr = params[1];
        final String redFeeStr = params[2];
        final String couponFeeStr = params[3];
        final String taxFeeStr = params[4];
        final String codeId = params[5];
        final String couponId = params[6];

        // Example: params "0", "10", "2", "0", "0", "C1", "" reach the use case as userId, token,
        // "C1", "0", "10", "2", "0", "0", "".
        final Subscription paySubmitSubscription = new RPPayCodeSubmitUseCase(userId, token, codeId,
                discountFeeStr, menoyFeeStr, redFeeStr, couponFeeStr, taxFeeStr, couponId)
                .subscribe(new PaymentSubmitSubscriber(progressDialog, listener));
        return paySubmitSubscription;
    }

}
