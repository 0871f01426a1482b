/*
 * Stand-in for the QQ open SDK's UIListenerManager (no jar served): hands the answer carried by an
 * activity result (extra "key_response", a JSON text; "key_error_code"/"key_error_msg" for a
 * failure) to the listener. A result without an answer counts as cancelled.
 */
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UIListenerManager {

    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public boolean handleDataToListener(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), null));
            return true;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
        return true;
    }
}
