/*
 * Runnable posted by JsMethodDispatcher.callJs that runs one JavaScript call against the handler
 * registered under its name.
 */
package com.alnevio.fund.jsbridge;

import android.text.TextUtils;

final class JsInvokeTask implements Runnable {
    final String handlerName;
    final String callbackId;
    final JsMethodDispatcher bridge;
    final String argsJson;

    JsInvokeTask(JsMethodDispatcher bridge,
                 String handlerName,
                 String callbackId,
                 String argsJson) {
        this.bridge = bridge;
        this.handlerName = handlerName;
        this.callbackId = callbackId;
        this.argsJson = argsJson;
    }


    @Override
    public final void run() {

        JsHandler handler = null;
        // An empty name, or a name with no registered handler, drops the call silently, so the
        // JavaScript side gets no callback.
        if (!TextUtils.isEmpty(handlerName))
            handler = bridge.handlers.get(handlerName);


        if (handler != null) {
            handler.handleCall(bridge.activity, handlerName, callbackId, argsJson);
        }
    }
}
