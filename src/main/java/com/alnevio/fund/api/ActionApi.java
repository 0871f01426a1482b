/*
 * Sends one object action to the x.htm command endpoint. The action fields are packed into a JSON
 * object, CmdJsonBuilder wraps that object in the common cmd envelope, and HttpHelper sends the
 * envelope as the single "data" query parameter. The common fields of the reply are then parsed
 * into a CmdResponse. A null return means either no response text or text that could not be parsed
 * as JSON.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.http.HttpHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作行为接口
 */

public final class ActionApi {
    /**
     * 提交对某对象的操作行为
     */
    public static CmdResponse postObjectAction(String userId, String token, String objectId,
            int objectType, int actionType, String value) {
        CmdResponse cmdResp = null;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject jsData = new JSONObject();
        // A JSONException while filling jsData is only printed; the request still goes out with
        // whichever keys were added before it.
        try {
            jsData.put("objectId", objectId);
            jsData.put("objectType", objectType);
            jsData.put("actionType", actionType);
            jsData.put("value", value);
            jsData.put("source", 4);
            jsData.put("objectOwnerId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsContent = CmdJsonBuilder.buildRequest(userId, token, "U000011",
                "1.0.0", jsData);
        params.add(new BasicNameValuePair("data", jsContent));

        String response = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
        if (response != null) {
            try {
                JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
                cmdResp = new CmdResponse<>();
                // Only the common fields are read here; no data object is set on this response.
                cmdResp.parseComm(jsonRoot);
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResp = null;
            }
        }
        return cmdResp;
    }
}
