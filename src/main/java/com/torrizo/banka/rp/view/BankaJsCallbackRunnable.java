/*
 * Sends a result to the page by evaluating a javascript: call to PGCallback on the bridge's
 * WebView, passing the callback ID and the encoded data.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.torrizo.banka.rp.activities.BankaActivity;
import com.torrizo.banka.rp.utils.StringCodec;

/**
 * 调用JS回调函数
 *
 */
final class BankaJsCallbackRunnable implements Runnable {

    /**
     * 所属的对象
     */
    final BankaJsBridge host;

    /**
     * JS 回调ID
     */
    final String callbackId;

    /**
     * 要传给JS对象的结果
     */
    final String callbackData;

    /**
     * 构造函数
     *
     * @param jsBridge     {@link com.torrizo.banka.rp.view.BankaJsBridge}
     * @param callbackId   JS回调ID
     * @param callbackData 传给JS对象的数据
     */
    BankaJsCallbackRunnable(BankaJsBridge jsBridge, String callbackId, String callbackData) {
        super();
        this.host = jsBridge;
        this.callbackId = callbackId;
        this.callbackData = callbackData;
    }

    @Override
    public final void run() {

        new StringBuilder("callback js : ").append(callbackId).append(", ").append(callbackData);
        Logger.debug();

        // Returning here means a null WebView is never used and no script is issued for an empty
        // callback ID.
        if (host.webView == null || StringUtils.isEmpty(callbackId)) {
            return;
        }

        // For ID "7" and data d the script is javascript:PGCallback("7","<encode(d)>"); only the
        // data goes through StringCodec.encode.
        String url = "javascript:PGCallback(\"" + callbackId + "\",\""
                + StringCodec.encode((callbackData))
                + "\")";

        BankaActivity.evaluateJs(host.webView, url);
    }
}
