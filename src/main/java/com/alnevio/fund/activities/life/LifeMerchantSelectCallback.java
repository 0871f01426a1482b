/*
 * Receives the merchant picked by a merchant query and opens the scan-to-pay page with it, for a
 * result with request code 1.
 */
package com.alnevio.fund.activities.life;

import android.content.Intent;

import com.alnevio.fund.activities.life.pay.MerchantQueryTask;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;

/**
 * LifePayActivity下的商户选择的回调。
 */
final class LifeMerchantSelectCallback implements MerchantQueryTask.MerchantListener {
    final LifePayActivity activity;

    LifeMerchantSelectCallback(LifePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(LifeMerchantsInfo info) {
        // A null result opens nothing and leaves the pay page as it is.
        if (info == null)
            return;
        Intent intent = new Intent(activity.context, LifeScanCodeForPayActivity.class);
        // The merchant info travels as an intent extra, so LifeMerchantsInfo has to be Parcelable
        // or Serializable.
        intent.putExtra("life_merchants_info", info);
        activity.startActivityForResult(intent, 1);
    }
}
