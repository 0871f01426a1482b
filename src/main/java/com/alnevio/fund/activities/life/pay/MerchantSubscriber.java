/*
 * Collects the merchant lookup result for queryMerchants. onNext keeps the latest response data
 * and onError shows the server message as a toast. onComplete dismisses the progress dialog and
 * hands the kept merchants to the listener.
 */
package com.alnevio.fund.activities.life.pay;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.RestFulResponse;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;
import com.alnevio.fund.util.UiHelper;

final class MerchantSubscriber extends SimpleCallback {

    final Dialog dialog;

    private LifeMerchantsInfo merchants;

    final MerchantQueryTask.MerchantListener listener;

    MerchantSubscriber(final Dialog dialog, final MerchantQueryTask.MerchantListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onNext(final Object result) {
        final RestFulResponse restFulResponse = (RestFulResponse) result;
        if (restFulResponse != null) {
            // A null response leaves any earlier value in place; with no onNext at all the
            // listener receives null.
            this.merchants = (LifeMerchantsInfo) restFulResponse.getData();
        }
    }

    @Override
    public final void onError(final int code, final String msg) {
        UiHelper.showToast(true, msg);
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onResult(this.merchants);
        }
    }
}
