/*
 * Takes the url field from a JSON string and passes it to AppUtils.saveQrImage with the bridge's
 * activity, under a name made from the current time in milliseconds.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share url runnable.
 *
 */
final class ShareUrlRunnable implements Runnable {

    /**
     * The parent.
     */
    final BankaJsBridge host;

    /**
     * 从JS传过来的参数
     */
    final String json;

    /**
     * Instantiates a new share url runnable.
     *
     * @param jsBridge
     *            The parent.
     * @param json
     *            json
     */
    ShareUrlRunnable(BankaJsBridge jsBridge, String json) {
        host = jsBridge;
        this.json = json;
    }

    @Override
    public final void run() {
        String url = "";

        // Empty input, a missing or null url, or malformed JSON each leave url empty, and
        // saveQrImage is still called with it.
        if (!StringUtils.isEmpty(this.json)) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(this.json);
                if (!jsonObject.isNull("url")) {
                    url = jsonObject.getString("url");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The name is the decimal millisecond count, so two saves within the same millisecond get
        // the same name.
        AppUtils.saveQrImage(host.activity, url, String.valueOf(System.currentTimeMillis()));
    }
}
