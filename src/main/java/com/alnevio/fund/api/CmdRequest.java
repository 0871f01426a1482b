/*
 * Generic command sender: it takes the user id and token from the current UserSession, builds the
 * envelope with CmdJsonBuilder and sends it as the "data" parameter to the given url. When a class
 * is supplied, Gson maps the reply's "result" object onto it. The two short overloads fix which
 * payload form is used, a key map merged at the top level or a JSONObject nested under data, and
 * both funnel into the five-argument method.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 命令行请求类（以data字段携带命令内容的请求方式）
 */
public final class CmdRequest {

    public static <T> CmdResponse postCommand(String url, String cmd, Class<T> jsClass,
            Map<String, String> param, Object jsData) {
        CmdResponse cmdResp = null;

        // Empty strings keep the userId and token keys in the envelope when no user is logged in,
        // since a null value would drop them.
        String userId = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (null != userInfo) {
            userId = userInfo.getUserId();
            token = userInfo.getToken();
        }
        JSONObject jsDataResult = null;

        if (jsData instanceof JSONObject) {
            jsDataResult = (JSONObject) jsData;
        } else if (jsData instanceof Map) {
            try {
                jsDataResult = new JSONObject((Map)jsData);
            } catch (Exception e) {
                jsDataResult = null;
            }
        }
        List<NameValuePair> params = new ArrayList<>();
        String jsContent = CmdJsonBuilder.buildRequest(userId, token, cmd, "1.0.0", param,
                jsDataResult);
        params.add(new BasicNameValuePair("data", jsContent));

        String response = HttpHelper.getWithParams(url, params);
        if (response != null) {
            try {
                JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
                cmdResp = new CmdResponse<>();
                cmdResp.parseComm(jsonRoot);
                if (!jsonRoot.isNull("result")) {
                    // getJSONObject throws if result is not an object, which ends in the catch
                    // below and a null return; the object is re-serialized so that Gson can read
                    // it as text.
                    JSONObject resultData = jsonRoot.getJSONObject("result");
                    JSONObject jsRes = NBSJSONObjectInstrumentation
                            .init(resultData instanceof JSONObject ? NBSJSONObjectInstrumentation
                                    .toString(resultData) : resultData.toString());
                    if (null != jsClass) {
                        cmdResp.setData(new Gson().fromJson(
                                jsRes instanceof JSONObject ? NBSJSONObjectInstrumentation
                                        .toString(jsRes) : jsRes.toString(), jsClass));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResp = null;
            }
        }
        return cmdResp;
    }

    /**
     * 以键值参数发送命令请求
     */
    public static <T> CmdResponse<T> postCommand(String url, String cmd,
            Map<String, String> param, Class<T> jsClass) {
        return postCommand(url, cmd, jsClass, param, null);
    }

    /**
     * 以JSON数据发送命令请求
     */
    public static <T> CmdResponse<T> postCommand(String url, String cmd, JSONObject param,
            Class<T> jsClass) {
        return postCommand(url, cmd, jsClass, null, param);
    }

}
