/*
 * Closes an about-screen dialog and then opens the system dialer with a tel: URI.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.fund.util.UiHelper;

final class DialPhoneListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    DialPhoneListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    // 选项0时拨打该号码
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        try {
            Intent intent = new Intent("android.intent.action.DIAL");
            String phoneNumber = "";
            // Only index 0 fills in the number; any other index opens the dialer with the bare
            // tel: scheme.
            if (i == 0)
                phoneNumber = "057100000000";
            intent.setData(Uri.parse((new StringBuilder(String.valueOf("tel:"))).append(phoneNumber).toString()));
            activity.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast(activity, false, "你的手机无法拨打电话");
        }
    }
}
