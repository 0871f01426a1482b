/*
 * Reports the device to the server by sending the user id, token, udid and MAC address, plus empty
 * city and idfa values, as plain query parameters to ApiUrls.rpChannelUrl, without the command
 * envelope used by the other API classes; the reply is parsed into a BaseHttpResponse.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备注册接口
 */
public final class DeviceReportApi {

    public static BaseHttpResponse reportDevice(String userId, String deviceToken, String udid, String macAddr) {

        BaseHttpResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("token", deviceToken));
        params.add(new BasicNameValuePair("udid", udid));
        params.add(new BasicNameValuePair("mac", macAddr));
        params.add(new BasicNameValuePair("city", ""));
        params.add(new BasicNameValuePair("idfa", ""));

        //拼接完整地址
        StringBuffer url = new StringBuffer(ApiUrls.rpChannelUrl);
        // The base URL gets a trailing "?" and the parameter list is handed separately to
        // HttpHelper.get.
        url.append("?");

        String responseText = HttpHelper.get(url.toString(), params);

        if (responseText != null) {
            Logger.debug();
            // The response is created before parsing, so a JSONException still returns a non-null
            // BaseHttpResponse holding whatever parseCommFields had set; null comes back only when
            // no response text arrives.
            response = new BaseHttpResponse();
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                response.parseCommFields(respObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
