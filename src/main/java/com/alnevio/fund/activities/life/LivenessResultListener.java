/*
 * Turns the liveness detection result into a toast: result 0 reports success, and any other result
 * shows the error_msg extra when one is present.
 */
package com.alnevio.fund.activities.life;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alnevio.fund.util.UiHelper;
import com.alnevio.yitulivenessdetect.LivenessLauncher;

/**
 * 易图活体检测结果回调
 */
final class LivenessResultListener implements LivenessLauncher.ResultCallback {
    final ImproveRPActivity activity;

    LivenessResultListener(ImproveRPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int result, Intent data) {
        String error_msg = "";
        if (data != null) {
            // getStringExtra can return null; TextUtils.isEmpty below treats null and empty the
            // same way, so a failure without a message shows no toast.
            error_msg = data.getStringExtra("error_msg");
        }
        if (result != 0 && !TextUtils.isEmpty(error_msg)) {
            UiHelper.showToast(error_msg);
        }
        if (result == 0) {
            UiHelper.showToast("人脸识别成功");
        }
    }
}
