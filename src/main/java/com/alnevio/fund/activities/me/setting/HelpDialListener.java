/*
 * Dialog button listener for HelpActivity that closes the dialog and opens the phone dialer with a
 * fixed number filled in.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.fund.util.UiHelper;

final class HelpDialListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;

    HelpDialListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If no activity can handle ACTION_DIAL, startActivity throws, and the user sees a toast
        // instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + "4000000000"));
            activity.startActivity(intent);
        } catch (Exception e) {
            UiHelper.showToast(activity,
                    false,
                    "你的手机无法拨打电话");
        }
    }
}
