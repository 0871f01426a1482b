/*
 * Wraps two contacts server calls, an avatar upload and a progress query, as stateless static
 * methods. The upload posts the user id and the image stream as one multipart body and returns the
 * raw HttpResultData. The progress query wraps a batch number in a command JSON, sends it as the
 * "data" parameter and parses the reply into a CmdResponse that carries ContactsProgressInfo.
 * Encoding or JSON failures are printed, and the method then returns null.
 */
package com.alnevio.fund.api.contacts;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.ContactsProgressInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.http.HttpRequests;
import com.alnevio.fund.http.HttpResultData;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactsApi {

    /**
     * Posts a browser-compatible multipart body to the picture upload URL: the user id goes in the
     * "data" text part and the stream in the "file" part. Returns null if building the StringBody
     * throws UnsupportedEncodingException. The stream is handed on as is and is not closed here.
     */
    public static HttpResultData uploadAvatar(InputStream inputStream, String userId) {

        HttpResultData resultData = null;
        MultipartEntity entity ;
        try {
            entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            entity.addPart("data", new StringBody(userId));
            entity.addPart("file", new InputStreamBody(inputStream, "avatar.png"));

            resultData = HttpRequests.upload(ApiUrls.rpPicUpUrl, entity);

            if (resultData != null) {
                resultData.toString();
            }
            Logger.debug();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return resultData;
    }

    /**
     * 通讯录进度查询
     * @param userId     用户id
     * @param token    用户授权码
     * @param batchNo  批次号
     */
    public static CmdResponse fetchContactsProgress(String userId, String token, String batchNo) {
        // Stays null when the HTTP call returns no body or the body is not valid JSON. Otherwise
        // it holds a CmdResponse whose common fields are filled by parseComm.
        CmdResponse response = null ;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        Map<String,String> bodyMaps = new HashMap<String,String>();
        bodyMaps.put("batchNo", batchNo);

        String data = CmdJsonBuilder.buildRequest(userId, token, "U000102", "1.0.0", bodyMaps );
        Logger.debug();

        params.add(new BasicNameValuePair("data", data));
        String result = HttpHelper.getWithParams(ApiUrls.rpXUrl,params);

        if (result != null) {
            try {
                JSONObject json = NBSJSONObjectInstrumentation.init(result);
                CmdResponse parsedResponse = new CmdResponse<Object>();
                parsedResponse.parseComm(json);

                // A missing or null "result" leaves the data unset, so callers still get the code
                // and message but no progress info.
                if (!json.isNull("result")) {
                    ContactsProgressInfo contactsProgressInfo = new ContactsProgressInfo();

                    JSONObject jsonResult = json.getJSONObject("result");
                    // Each count is set only when present, so an absent key leaves that field at
                    // ContactsProgressInfo's default.
                    if (!jsonResult.isNull("finishNum")) {
                        int finishNum = jsonResult.getInt("finishNum");
                        contactsProgressInfo.setFinishNum(finishNum);
                    }
                    // The key read is "totleNum" and it is stored through setTotalNum. This string
                    // must match the key the server sends.
                    if (!jsonResult.isNull("totleNum")) {
                        int totleNum = jsonResult.getInt("totleNum");
                        contactsProgressInfo.setTotalNum(totleNum);
                    }
                    parsedResponse.setData(contactsProgressInfo);
                }
                response = parsedResponse;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

}
