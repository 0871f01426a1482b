/*
 * Wraps three server commands behind static methods that share one request pipeline. Each method
 * puts its arguments into a JSONObject, and CmdJsonBuilder.buildRequest wraps that with the user
 * id, device token, a command code and version "1.0.0". The result is sent as the single "data"
 * query parameter to ApiUrls.rpXv3Url through HttpHelper.getWithParams. The reply is parsed into a
 * CmdResponse whose common fields come from parseComm, and only listBanks also fills the typed
 * data. Each method returns null when no response text comes back or when parsing throws
 * JSONException, so callers must null-check before reading the code.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡接口
 */
public final class BankCardApi {


    /**
     * 查询银行卡信息
     */
    public static CmdResponse queryCardInfo(String userId, String deviceToken, String cardId) {
        // Stays null unless the whole parse succeeds, because the parsed object is only assigned
        // after parseComm returns.
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // A JSONException while filling data is only printed, and the request is still sent
            // with whatever fields were put.
            data.put("card_id", cardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000211", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // Only the common fields are read here and the data slot is left unset; the raw
                // CmdResponse variable does not tie the result to the BankCardInfo type argument.
                CmdResponse parsedResponse = new CmdResponse<BankCardInfo>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    public static CmdResponse listBanks(String userId, String deviceToken, String mobile) {

        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // The mobile argument is sent under the "type" key.
            data.put("type", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000254", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<List<BankCardInfo>>();
                parsedResponse.parseComm(respObj);
                // The list is built only when parseComm reported code "0" and "result" is present
                // and non-null; otherwise the response carries just the common fields.
                if ("0".equals(parsedResponse.getCode()) && !respObj.isNull("result")) {
                    //获取Result对象
                    JSONObject resultObj = respObj.getJSONObject("result");


                    // When "banks" is missing or null no list is set at all, whereas an array with
                    // zero elements sets an empty list.
                    if (!resultObj.isNull("banks")) {
                        //获取银行卡的JSONArray对象
                        JSONArray banksArray = resultObj.getJSONArray("banks");

                        List<BankCardInfo> bankinfoList = new ArrayList<BankCardInfo>();
                        JSONObject bkObj;
                        BankCardInfo bankCardInfo;
                        // Each array element becomes one BankCardInfo, in array order; a missing
                        // or null key leaves the matching setter uncalled. An element that is not
                        // an object makes getJSONObject throw, which discards the whole response.
                        for(int i=0; i<banksArray.length(); i++){

                            bankCardInfo = new BankCardInfo();
                            bkObj = banksArray.getJSONObject(i);
                            if (!bkObj.isNull("bank_name")) {
                                bankCardInfo.setName(bkObj.getString("bank_name"));
                            }
                            if (!bkObj.isNull("bank_code")) {
                                bankCardInfo.setBankCode(bkObj.getString("bank_code"));
                            }
                            if (!bkObj.isNull("icon")) {
                                bankCardInfo.setIcon(bkObj.getString("icon"));
                            }
                            bankinfoList.add(bankCardInfo);

                        }

                        //银行卡列表
                        parsedResponse.setData(bankinfoList);
                    }
                }
                // Assigned only after parsing finishes, so a JSONException anywhere above yields
                // null rather than a partly filled response.
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * 查询任务领取记录接口
     */
    public static CmdResponse queryActivityRecord(String userId, String deviceToken, String activityId, String recordId) {

        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        JSONObject data = new JSONObject();
        try {
            // Each id is put only when StringUtils.isEmpty reports it non-empty; with both empty
            // the command carries an empty data object.
            if (!StringUtils.isEmpty(activityId)){
                data.put("ActivityID", activityId);
            }
            if (!StringUtils.isEmpty(recordId)){
                data.put("RecordID", recordId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "B000302", "1.0.0", data);
        params.add(new BasicNameValuePair("data", cmdJson));

        String responseText = HttpHelper.getWithParams(ApiUrls.rpXv3Url, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                // As in queryCardInfo, only the common fields are parsed and no record data is
                // set.
                CmdResponse parsedResponse = new CmdResponse<BankCardInfo>();
                parsedResponse.parseComm(respObj);
                response = parsedResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
