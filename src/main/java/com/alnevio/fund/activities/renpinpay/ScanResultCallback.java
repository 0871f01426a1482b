/*
 * Ends the scan flow after the merchant lookup: a found merchant is passed to the scan-to-pay
 * screen under "life_merchants_info". The scan activity then finishes whether or not a merchant
 * was found.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;

import com.alnevio.fund.activities.life.LifeScanCodeForPayActivity;
import com.alnevio.fund.activities.life.pay.MerchantQueryTask;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;

final class ScanResultCallback implements MerchantQueryTask.MerchantListener {

    final ScanRenpinPayActivity activity;

    ScanResultCallback(ScanRenpinPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LifeMerchantsInfo info) {
        // When the activity's context is already null, nothing happens, not even finish.
        if (activity.context != null) {
            if (info != null) {
                Intent intent = new Intent(activity.context,
                        LifeScanCodeForPayActivity.class);
                intent.putExtra("life_merchants_info", info);
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }

}
