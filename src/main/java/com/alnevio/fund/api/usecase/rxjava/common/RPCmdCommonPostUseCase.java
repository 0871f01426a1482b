/*
 * Sets up a POST command request that carries the session's user id and token, the method name,
 * the business arguments and an optional JSON body, and parses the reply with a
 * CmdResponseTransformer.
 */
package com.alnevio.fund.api.usecase.rxjava.common;

import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RPCmdCommonPostUseCase<T> extends RPCmdUseCase<T>{

    public RPCmdCommonPostUseCase(Class<CmdResponse<T>> clazz) {
        super(clazz);
    }

    /**
     * Must run before the request is issued, because it sets the base URL, the POST mode, the form
     * body and the response transformer on the parent.
     */
    protected void init(String baseurl, String method, Map<String, String> busiArgs, Object busiObject, TypeToken<T> typeToken) {
        super.setBaseUrl(baseurl);
        super.setMethodPost(true);

        // With no logged-in user, empty strings are sent for uid and token.
        String uid = "";
        String token = "";
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if(userInfo != null) {
            uid = userInfo.getUserId();
            token = userInfo.getToken();
        }

        JSONObject jsObj = null;
        // Any busiObject that is neither a JSONObject nor a Map, including null, leaves jsObj
        // null.
        if(busiObject instanceof JSONObject) {
            jsObj = (JSONObject) busiObject;
        } else if(busiObject instanceof Map) {
            try {
                // If the Map conversion throws, jsObj stays null and the request is still built.
                jsObj = new JSONObject((Map) busiObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<NameValuePair> body = new ArrayList<>();
        final String jsonPos = CmdJsonBuilder.buildRequest(uid, token, method, "1.0.0", busiArgs, jsObj);
        // The whole request JSON goes out as the single form field "data".
        body.add(new BasicNameValuePair("data", jsonPos));
        super.setBodyList(body);
        super.setResponseTransformer(new CmdResponseTransformer<T>(typeToken));
    }
}
