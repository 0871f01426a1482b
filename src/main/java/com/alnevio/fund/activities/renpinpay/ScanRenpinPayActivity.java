/*
 * Opens the QR scanner as soon as it is created. After a successful scan, it looks up the merchant
 * for the scanned text, and ScanResultCallback then opens the pay screen and finishes this
 * activity. A cancelled scan, or any other request code, finishes it at once.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;
import android.os.Bundle;

import com.dtr.zxing.activity.CaptureActivity;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.life.pay.MerchantQueryTask;

/**
 * 扫一扫
 */
public class ScanRenpinPayActivity extends UserInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(context, CaptureActivity.class), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the scanner started in onCreate; anything else, including a
        // cancel, ends the flow.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The scanner returns the scanned text under the "result" extra.
            String result = bundle.getString("result");
            if (context != null) {
                addSubscription(MerchantQueryTask.queryMerchants(context,
                        new ScanResultCallback(this), result));
            }
        } else {
            finish();
        }
    }

}
