/*
 * Opens the url field of a JSON string through AppUtils.openUrl, using the bridge's activity.
 */
package com.torrizo.banka.rp.view;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.rp.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开网页
 */
final class OpenUrlRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * 信息
     */
    final String json;

    OpenUrlRunnable(BankaJsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            if (host.activity == null) {
                return;
            }
            // getString throws when url is absent, and the caught JSONException means nothing is
            // opened. The activity check runs first, so no parsing happens once the activity is
            // gone.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            String url = jsonObject.getString("url");
            AppUtils.openUrl(host.activity, url);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
