/*
 * Contract for a named plugin that the dispatcher registers, gives an activity and a request code,
 * calls from JavaScript, feeds activity results to and finally releases.
 */
package com.alnevio.fund.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface JsHandler {
    String getHandlerName();

    void setActivity(Activity activity);

    void setRequestCode(int code);

    void onActivityResult(Context cxt, int requestCode, int resultCode, Intent data);

    void handleCall(Context cxt, String handlerName, String callbackId, String data);

    void release();
}
