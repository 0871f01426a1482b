/*
 * Handles the buttons of the prompt that asks for identity verification before face recognition:
 * any button closes the dialog, and only which 0 starts identity verification from the improve
 * page with request code 1.
 */
package com.alnevio.fund.activities.life;

import android.content.DialogInterface;

import com.u51.android.rpb.activity.RechargeLauncher;

/**
 * 请先完成身份认证的提示框按钮的单击态响应实现。
 */
final class FaceAuthDialogListener implements DialogInterface.OnClickListener {
    final ImproveRPItemClickListener itemListener;

    FaceAuthDialogListener(ImproveRPItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            RechargeLauncher.startIdentityAuth(itemListener.activity, 1);
        }
    }
}
