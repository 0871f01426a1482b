/*
 * Plugin named yituLivenessDetect that starts liveness detection from the calling activity, using
 * the dispatcher's request code, and passes the outcome back through LivenessCallback.
 */
package com.alnevio.fund.jsbridge.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.jsbridge.PluginHandlerBase;
import com.alnevio.yitulivenessdetect.LivenessLauncher;

public class LivenessDetectHandler extends PluginHandlerBase {
    private LivenessLauncher detector;

    @Override
    public final void handleCall(Context context, String handlerName, String callbackId, String data) {
        super.handleCall(context, handlerName, callbackId, data);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A new launcher is made on each call, replacing any earlier one. A non-Activity
            // context starts nothing and sends no response.
            detector = new LivenessLauncher(activity);
            detector.setRequestCode(this.getRequestCode());

            detector.startLivenessActivity();
            detector.setListener(new LivenessCallback(this, context));

        }
    }

    @Override
    public final String getHandlerName() {
        return "yituLivenessDetect";
    }

    @Override
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Results for every request code arrive here, because the dispatcher sends each result to
        // all handlers. All of them go to the latest launcher, and they are ignored before the
        // first call.
        if (detector != null)
            detector.onActivityResult(requestCode, resultCode, data);
    }


}
