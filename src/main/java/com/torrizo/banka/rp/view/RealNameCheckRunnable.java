/*
 * Reads a JSON message and, when its name is RenZheng, passes its data field (or null) to the
 * bridge's renZhenListener. Any other name, empty input or a missing activity does nothing, and
 * bad JSON is logged.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查是否实名验证过
 */
final class RealNameCheckRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    final String json;

    RealNameCheckRunnable(BankaJsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    @Override
    public final void run() {
        if (host.activity == null || StringUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            String callBackValue = null;
            if (!jsonObject.isNull("name") &&
                    jsonObject.getString("name").equals("RenZheng")) {

                // callBackValue stays null when data is missing or JSON null, so the listener
                // still fires, with null.
                if (!jsonObject.isNull("data")) {
                    callBackValue = jsonObject.getString("data");
                }

                if (host.renZhenListener != null) {
                    host.renZhenListener.onResult(callBackValue);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
