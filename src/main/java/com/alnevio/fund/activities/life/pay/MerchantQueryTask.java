/*
 * Looks up merchant info for a scanned pay code. queryMerchants is the path driven through RxJava:
 * it shows a progress dialog, reads the signed-in user and subscribes an RPPayCodeScanUseCase with
 * a MerchantSubscriber. That subscriber later dismisses the dialog and hands the result to the
 * listener. A second path, through the task hooks, calls LifeApi.getMerchantsByCode in
 * doInBackground and reports in onPostExecute.
 */
package com.alnevio.fund.activities.life.pay;

import android.app.Dialog;
import android.content.Context;

import com.alnevio.fund.R;
import com.alnevio.fund.api.LifeApi;
import com.alnevio.fund.api.usecase.rppay.deal.RPPayCodeScanUseCase;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;

import rx.Subscription;

public final class MerchantQueryTask extends AsyncTask {

    public static interface MerchantListener {
        void onResult(LifeMerchantsInfo merchants);
    }

    private Context context;
    private MerchantListener listener;
    private Dialog progressDialog;

    @Override
    protected final Object doInBackground(final Object[] arg0) {
        final String[] args = (String[]) arg0;
        final UserInfo user = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        // With no signed-in user the request still goes out, carrying an empty user id and token.
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }

        final RestFulResponse data = LifeApi.getMerchantsByCode(userId, token, args[0]);
        return data;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = UiHelper.showProgressDialog(this.context,
                null, "\u6B63\u5728\u63D0\u4EA4\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");
    }

    @Override
    protected final void onPostExecute(final Object result) {
        final RestFulResponse response = (RestFulResponse) result;
        super.onPostExecute(response);
        UiHelper.dismissDialog(this.progressDialog);

        LifeMerchantsInfo merchants = null;
        if (response == null) {
            UiHelper.showToast(this.context, true, R.string.rp_network_error);
        } else {
            // A non-200 status shows the HTTP message but does not stop the data from being read,
            // so the listener gets whatever the response holds, possibly null.
            if (response.getHttpStaus() != 200) {
                UiHelper.showToast(this.context, true, response.getHttpMessage());
            }
            merchants = (LifeMerchantsInfo) response.getData();
        }

        if (this.listener != null) {
            this.listener.onResult(merchants);
        }
    }

    public static Subscription queryMerchants(final Context context,
                                              final MerchantListener listener, final String... params) {
        final Dialog progressDialog = UiHelper.showProgressDialog(context,
                null, "\u6B63\u5728\u63D0\u4EA4\u6570\u636E\uFF0C\u8BF7\u7A0D\u540E...");
        final UserInfo user = UserSession.getInstance().getUserInfo();
        String userId = "";
        String token = "";
        if (user != null) {
            userId = user.getUserId();
            token = user.getToken();
        }

        // The first vararg is the pay code; calling with no params throws
        // ArrayIndexOutOfBoundsException.
        final String payCode = params[0];

        final Subscription codeScanSubscription = new RPPayCodeScanUseCase(userId, token, payCode)
                .subscribe(new MerchantSubscriber(progressDialog, listener));
        // Returning the Subscription lets the caller unsubscribe, for example when its screen is
        // destroyed.
        return codeScanSubscription;
    }
}
