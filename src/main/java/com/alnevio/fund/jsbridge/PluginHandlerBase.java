/*
 * Common base for plugins. It keeps the activity and request code the dispatcher assigns and the
 * callback id of the latest call, and respond turns a code and result into a Message2 posted on
 * EventBus.
 */
package com.alnevio.fund.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class PluginHandlerBase implements JsHandler {
    private Activity activity;

    private int requestCode = 0;

    private String callbackId;

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void handleCall(Context cxt, String handlerName, String callbackId, String data) {
        // Subclasses must call this so that respond can find the id; only the most recent call's
        // id is kept.
        this.callbackId = callbackId;
    }

    public final void respond(int code, String result) {
        JsMethodDispatcher.Message2 message2 = new JsMethodDispatcher.Message2(this.getHandlerName());
        // A missing id is sent as an empty string, and the message is named after this handler.
        message2.setCallbackId(TextUtils.isEmpty(callbackId) ? "" : callbackId);
        message2.setResult(result);
        message2.setCode(code);
        de.greenrobot.event.EventBus.getDefault().post(message2);
    }

    public final int getRequestCode() {
        return requestCode;
    }

    @Override
    public final void setRequestCode(int code) {
        this.requestCode = code;
    }

    @Override
    public void release() {
        activity = null;
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }


}
