/*
 * Looks up the stored value for the key named in a JSON string and returns it to the page through
 * the bridge's JS callback. ResponseBuilder builds the reply, placing the result under the name
 * value.
 */
package com.torrizo.banka.rp.view;

import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.torrizo.banka.rp.utils.ResponseBuilder;

import org.json.JSONException;
import org.json.JSONObject;

final class GetKeyValueRunnable implements Runnable {

    /**
     * 所属的类
     */
    final BankaJsBridge host;

    /**
     * JSON数据
     */
    final String json;

    /**
     * 回调ID
     */
    final String callbackId;

    GetKeyValueRunnable(BankaJsBridge host, String json, String callbackId) {
        this.host = host;
        this.json = json;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            // getString throws when key is absent; the lookup is then skipped and no callback is
            // sent, so the page gets no reply.
            String k = jsonObject.getString("key");
            String v = host.getKeyValue(k);

            new StringBuilder("getKeyValue: k = ").append(k).append(", value = ").append(v);
            Logger.debug();

            String callbackData = ResponseBuilder.buildStringResponse("", "value", v);
            host.callbackJsMethod(callbackId, callbackData);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
