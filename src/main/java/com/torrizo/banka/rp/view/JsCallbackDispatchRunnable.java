/*
 * Runnable that holds a callback ID and its data and passes both to the bridge's invokeJsCallback
 * when run, so the call can be queued as one unit.
 */
package com.torrizo.banka.rp.view;

final class JsCallbackDispatchRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 回调
     */
    final String callbackId;

    /**
     * 回调数据
     */
    final String callbackData;

    JsCallbackDispatchRunnable(BankaJsBridge host, String callbackId, String callbackData) {
        this.host = host;
        this.callbackId = callbackId;
        this.callbackData = callbackData;
    }

    @Override
    public final void run() {
        host.invokeJsCallback(callbackId, callbackData);
    }
}
