/*
 * Broadcast receiver that rebuilds SMS text from the "pdus" extra of the delivered intent. Each
 * element is parsed into an SmsMessage and its body appended in order, so the parts of a
 * multi-part message join into one string. Any exception, such as a null extras bundle, is printed
 * and dropped.
 */
package com.alnevio.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * 短信接收器：拼接收到的短信内容
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = SmsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String smsStr = "";
            Bundle bundle = intent.getExtras();
            Object[] smsExt = (Object[]) bundle.get("pdus");
            if (smsExt != null) {
                if (Build.VERSION.SDK_INT >= 4) {
                    int smsExtLen = smsExt.length;
                    for (int i = 0; i < smsExtLen; i++) {
                        // Each element of the pdus array is one raw PDU as a byte array.
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsExt[i]);
                        smsStr += sms.getMessageBody();
                        sms.getOriginatingAddress();
                        sms.getServiceCenterAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
