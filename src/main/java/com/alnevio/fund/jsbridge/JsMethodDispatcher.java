/*
 * Bridge between a web page's JavaScript calls and native plugins, held per activity. Plugins
 * register by name. callJs and dispatchActivityResult post tasks to a Handler, so handlers run
 * later on its looper. Plugins answer by posting Message2 events to EventBus, which this
 * dispatcher receives and forwards to the JsMethodHandler callback. destroy must be called to
 * unregister from EventBus and release the plugins.
 */
package com.alnevio.fund.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class JsMethodDispatcher {
    Activity activity;
    Map<String, JsHandler> handlers = new HashMap<String, JsHandler>();
    /**
     * Created with the dispatcher, so it posts to the looper of the thread that built it.
     */
    private Handler handler = new Handler();
    private JsMethodHandler callback;

    public JsMethodDispatcher(Activity activity) {
        this.activity = activity;
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    public final void registerHandler(JsHandler plugin) {
        // The first plugin with a given name wins, and null or empty names are rejected. Request
        // codes follow registration order: the first plugin gets 21000, the second 21001, and so
        // on.
        if (TextUtils.isEmpty(plugin.getHandlerName()) || handlers.containsKey(plugin.getHandlerName()))
            return;

        plugin.setActivity(activity);
        plugin.setRequestCode(21000 + handlers.size());
        handlers.put(plugin.getHandlerName(), plugin);
    }

    public final void destroy() {
        // Unregistering first stops late Message2 events from reaching the callback while the
        // plugins are released.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        for (Map.Entry<String, JsHandler> entry : handlers.entrySet()) {
            entry.getValue().release();

        }
        handlers.clear();
        activity = null;
    }

    public final void callJs(String handlerName, String callbackId, String data) {
        handler.post(new JsInvokeTask(this, handlerName, callbackId, data));
    }

    /**
     * EventBus delivers this on the main thread and to every registered dispatcher. The message is
     * dropped when no callback is set, and a null or empty result is sent as an empty string.
     */
    public final void onEventMainThread(Message2 message) {
        if (message != null && callback != null) {
            String result = message.getResult();
            if (TextUtils.isEmpty(result)) {
                result = "";
            }
            callback.callbackJsMethod(message.getCallbackId(), message.getCode(), message.getMethod(), result);
        }
    }

    public final void dispatchActivityResult(final int requestCode, final int resultCode, final Intent data) {
        handler.post(new ActivityResultTask(this, requestCode, resultCode, data));
    }

    public final void setCallback(JsMethodHandler callback) {
        this.callback = callback;
    }

    public static interface JsMethodHandler {
        void callbackJsMethod(String callbackId, int code, String s, String receiveData);
    }

    public static final class Message2 {
        private String handlerName;
        private String callbackId;
        private int code;
        private String result;

        public Message2(String handlerName) {
            this.handlerName = handlerName;
        }


        public final String getCallbackId() {
            return callbackId;
        }

        public final void setResult(String result) {
            this.result = result;
        }

        public final String getResult() {
            return result;
        }

        public final void setCallbackId(String callbackId) {
            this.callbackId = callbackId;
        }

        public final int getCode() {
            return code;
        }

        public final void setCode(int code) {
            this.code = code;
        }

        public final String getMethod() {
            return handlerName;
        }
    }
}
