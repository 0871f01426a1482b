package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.WeiboOauth2AccessToken;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeiboApi {
    public static CmdResponse submitWeiboToken(String userId, String userToken, WeiboOauth2AccessToken weiboToken) {
        List<NameValuePair> list = new ArrayList<>();
        String requestData = "";
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("weiboTransaction", weiboToken.getWeiboTransaction());
            jobj.put("accessToken", weiboToken.getToken());
            jobj.put("refreshToken", weiboToken.getRefreshToken());
            jobj.put("expiresIn", weiboToken.getExpiresTime() + "");
            jobj.put("nickName", weiboToken.getNickname());
            jobj.put("userName", weiboToken.getUsername());
            jobj.put("uid", weiboToken.getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jarr = new JSONArray();
        jarr.put(jobj);
        requestData = CmdJsonBuilder.buildRequest(userId, userToken, "U000003", "1.0.0", jarr);
        Logger.debug();
        list.add(new BasicNameValuePair("data", requestData));
        return CmdResponse.parseCommResp(HttpHelper.getWithParams(ApiUrls.rpXUrl, list));
    }

    public static CmdResponse getUserLinkInfo(String userId, String userToken) {
        List<NameValuePair> list = new ArrayList<>();
        String requestData = "";
        requestData = CmdJsonBuilder.buildRequest(userId, userToken, "G000004", "1.0.0", (String) null);
        Logger.debug();
        list.add(new BasicNameValuePair("data", requestData));
        String httpResponse = HttpHelper.getWithParams(ApiUrls.rpXUrl, list);
        if (httpResponse == null) {
            return null;
        }
        try {
            JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
            CmdResponse cmdResponse = new CmdResponse<>();
            cmdResponse.parseComm(response);
            if (!response.isNull("bindInfo")) {
                JSONObject bindInfo = response.getJSONObject("bindInfo");
                UserLinkInfo userLinkInfo = new UserLinkInfo();
                if (!bindInfo.isNull("weiboUid")) {
                    userLinkInfo.setWeiboUid(bindInfo.getString("weiboUid"));
                }
                if (!bindInfo.isNull("realName")) {
                    userLinkInfo.setRealName(bindInfo.getString("realName"));
                }
                if (!bindInfo.isNull("mobile")) {
                    userLinkInfo.setMobile(bindInfo.getString("mobile"));
                }
                if (!bindInfo.isNull("nickName")) {
                    userLinkInfo.setWeiboNickName(bindInfo.getString("nickName"));
                }
                if (!bindInfo.isNull("unionid")) {
                    userLinkInfo.setUnionid(bindInfo.getString("unionid"));
                }
                if (!bindInfo.isNull("weixinname")) {
                    userLinkInfo.setWeixinname(bindInfo.getString("weixinname"));
                }
                cmdResponse.setData(userLinkInfo);
            }
            return cmdResponse;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
