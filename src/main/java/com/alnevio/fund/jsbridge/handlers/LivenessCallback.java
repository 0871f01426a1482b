/*
 * Receives the liveness launcher's result and answers the pending JavaScript call through the
 * handler's respond, passing the launcher's result code with an empty result.
 */
package com.alnevio.fund.jsbridge.handlers;

import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.R;
import com.alnevio.yitulivenessdetect.LivenessLauncher;

final class LivenessCallback implements LivenessLauncher.ResultCallback {

    final LivenessDetectHandler context;
    final Context detectContext;

    LivenessCallback(LivenessDetectHandler context, Context detectContext) {
        this.context = context;
        this.detectContext = detectContext;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {

        // With a null context, no answer is sent at all.
        if (detectContext != null) {
            Context activity = detectContext;
            String message = "";

            // Only codes 0, -1, -2 and -3 are answered, each with its own code; for example, a
            // cancel sends code -2. Any other code leaves the JavaScript call without a response.
            if (resultCode == 0) {//活体检测成功
                if (data != null) {
                    String errorMsg = data.getStringExtra("error_msg");
                    message = errorMsg;
                }

                context.respond(resultCode, "");
            } else if (resultCode == -2) {//取消检测
                message = activity.getString(R.string.cancel_detect);
                context.respond(resultCode, "");
            } else if (resultCode == -3) {//初始化失败
                message = activity.getString(R.string.init_yitu_liveness_fail);
                context.respond(resultCode, "");
            } else if (resultCode == -1) {
                message = activity.getString(R.string.cancel_detect);
                context.respond(resultCode, "");
            }
        }
    }
}
