/*
 * Runnable posted by JsMethodDispatcher.dispatchActivityResult that hands one activity result to
 * every registered handler, with the dispatcher's activity as the context.
 */
package com.alnevio.fund.jsbridge;

import android.content.Intent;

import java.util.Iterator;
import java.util.Map;

final class ActivityResultTask implements Runnable {
    final int requestCode;
    final int resultCode;
    final Intent data;
    final JsMethodDispatcher bridge;

    ActivityResultTask(JsMethodDispatcher bridge, int requestCode,
                       int resultCode, Intent data) {
        this.bridge = bridge;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        JsHandler handler;
        // No filtering by request code happens here; each handler compares the code with the one
        // the dispatcher assigned it. If destroy has already cleared the map, nothing is
        // delivered.
        for (Iterator<Map.Entry<String, JsHandler>> entryIterator = bridge.handlers.entrySet().iterator(); entryIterator.hasNext(); ) {
            Map.Entry<String, JsHandler> entry = entryIterator.next();
            handler = entry.getValue();

            if (handler != null) {
                handler.onActivityResult(bridge.activity, requestCode, resultCode, data);
            }

        }
    }
}
