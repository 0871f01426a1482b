/*
 * Both methods ask the server to send an SMS verification code for a bank card, one for binding
 * and one for unbinding. Each puts the ID number, card number and phone number into a JSON object,
 * wraps it with CmdJsonBuilder under a command code, and posts it as one form field to
 * ApiUrls.rpXv2Url. The reply is parsed into a CmdResponse. The two methods differ only in command
 * code.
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
 * 绑定银行卡发送短信验证码服务接口
 */
public final class BankSmsApi {

    /**
     * 发送绑定银行卡短信验证码
     * @param id 身份证号码
     * @param bankCardNo 银行卡号
     * @param phoneNo 手机号
     */
    public static CmdResponse sendBindSmsCode(String userId, String deviceToken, String id, String bankCardNo, String phoneNo) {
        // Stays null unless a reply arrives and parses as JSON, so callers must check for null.
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            data.put("people_id", id);
            data.put("bank_id", bankCardNo);
            data.put("mobile", phoneNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Command "D000150" with version "1.0.0" selects the bind-card SMS request.
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken,  "D000150", "1.0.0", data);
        Logger.debug();
        // The whole command JSON travels in a single form field named "data".
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.post(ApiUrls.rpXv2Url, params);
        // A null reply skips parsing and returns null.
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // Only the common reply fields are read by parseComm, and the Void type argument
                // carries no payload.
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 解除绑定银行卡发送短信验证码
     * @param id 身份证号码
     * @param bankCardNo 银行卡号
     * @param phoneNo 手机号码
     */
    public static CmdResponse sendUnbindSmsCode(String userId, String deviceToken, String id, String bankCardNo, String phoneNo) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            data.put("people_id", id);
            data.put("bank_id", bankCardNo);
            data.put("mobile", phoneNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Identical to the bind request except for command "D000151".
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken,  "D000151", "1.0.0", data);
        Logger.debug();
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.post(ApiUrls.rpXv2Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<Void>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
