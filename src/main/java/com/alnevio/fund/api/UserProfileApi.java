/*
 * Updates the user's profile by packing the given fields into a JSONObject, wrapping it in a
 * command envelope with CmdJsonBuilder and sending it as the data parameter to the x.htm endpoint.
 * Only the common fields of the reply are parsed, and a null return means no reply or unparseable
 * text.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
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
 * 用户信息接口类(个人详情部分)
 */
public final class UserProfileApi {

    /**
     * 更新个人资料
     */
    public static CmdResponse updateUserProfile(String userId, String token, String realName,
            int gender, String birthYear, String profession, String company, String position,
            String eduLevel, String school, int hasCar){
    	CmdResponse cmdResp = null;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject jsData = new JSONObject();
        try {
            // A null string argument is dropped from the payload, since org.json's put removes the
            // key for a null value; eduLevel is sent as education and hasCar as intention.
            jsData.put("realName", realName);
            jsData.put("gender", gender);
            jsData.put("birthYear", birthYear);
            jsData.put("profession", profession);
            jsData.put("company", company);
            jsData.put("position", position);
            jsData.put("education", eduLevel);
            jsData.put("school", school);
            jsData.put("intention", hasCar);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsContent = CmdJsonBuilder.buildRequest(userId, token,
        		"U100000", "1.0.0", jsData);
        Logger.debug();
        params.add(new BasicNameValuePair("data", jsContent));

        String response = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
        if (response != null) {
            try {
                JSONObject jsonRoot = NBSJSONObjectInstrumentation.init(response);
                cmdResp = new CmdResponse<>();
                cmdResp.parseComm(jsonRoot);
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResp = null;
            }
        }
        return cmdResp;
    }
}
