/*
 * Closes the identity prompt raised by FaceAuthRequestCallback whichever button is pressed; on
 * which 0 it also starts identity verification, reaching the improve page through the callback's
 * item listener.
 */
package com.alnevio.fund.activities.life;

import android.content.DialogInterface;

import com.u51.android.rpb.activity.RechargeLauncher;

/**
 * 请先完成身份认证的窗口按钮的单击态监听实现。
 */
final class FaceAuthRetryDialogListener implements DialogInterface.OnClickListener {
    final FaceAuthRequestCallback outer;

    FaceAuthRetryDialogListener(FaceAuthRequestCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            RechargeLauncher.startIdentityAuth(outer.outer.activity, 1);
        }
    }
}
