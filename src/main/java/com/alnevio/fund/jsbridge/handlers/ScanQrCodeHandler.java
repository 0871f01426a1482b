/*
 * Plugin named scanQRCode that opens the capture screen for a result. On success it answers
 * JavaScript with code 0 and a JSON object holding the scanned text.
 */
package com.alnevio.fund.jsbridge.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dtr.zxing.activity.CaptureActivity;
import com.alnevio.fund.jsbridge.PluginHandlerBase;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScanQrCodeHandler extends PluginHandlerBase {
    @Override
    public final String getHandlerName() {
        return "scanQRCode";
    }

    @Override
    public final void handleCall(Context context, String handlerName, String callBackId, String param) {
        super.handleCall(context, handlerName, callBackId, param);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int requestCode = this.getRequestCode();
            Intent intent = new Intent(activity, CaptureActivity.class);
            // The request code is the one the dispatcher assigned, which onActivityResult checks
            // so it can ignore other plugins' results.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // A cancelled scan, another request code, or a result without extras sends no response.
        if (requestCode == this.getRequestCode() && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String responseCode = bundle.getString("result");
                    JSONObject result = new JSONObject();

                    try {
                        // Example: a scanned result of abc gives {"QRCode":"abc"}; a missing
                        // result string makes put remove the key, giving {}.
                        result.put("QRCode", responseCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // result is a non-null JSONObject, so the string comes from
                    // NBSJSONObjectInstrumentation.toString.
                    respond(0, !(result instanceof JSONObject) ? result.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) result));
                }

            }

        }
    }

}
