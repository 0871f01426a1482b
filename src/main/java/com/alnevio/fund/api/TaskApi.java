/*
 * Fetches a task status bit mask with command G000017 from ApiUrls.rpXUrl and turns the hex string
 * in "result" into a TaskStatus stored as the response data. Returns null when no reply text
 * arrives or when JSON or number parsing fails.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.TaskStatus;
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
 * <p>Description: 任务状态相关接口</p>
 */
public final class TaskApi {

    /**
     * 获取任务状态
     *
     * @param userId      用户ID
     * @param deviceToken 设备token
     */
    public static CmdResponse getTaskStatus(String userId, String deviceToken) {
        CmdResponse response = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String cmdJson = CmdJsonBuilder.buildRequest(userId, deviceToken, "G000017", "1.0.0", "");
        Logger.debug();
        params.add(new BasicNameValuePair("data", cmdJson));

        // Uses rpXUrl, not the rpXv2Url or rpXv3Url addresses of the other command APIs.
        String responseText = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
        if (responseText != null) {
            try {
                JSONObject respObj = NBSJSONObjectInstrumentation.init(responseText);
                CmdResponse parsedResponse = new CmdResponse<TaskStatus>();
                parsedResponse.parseComm(respObj);
                // Unlike the other parsers, the result is read whenever it is present and
                // non-null, without checking that the code is "0".
                if (!respObj.isNull("result")) {
                    // result is a hexadecimal bit mask
                    String missionbit = respObj.getString("result");
                    TaskStatus taskStatus = new TaskStatus();
                    // The hex text is parsed as a long and then cast to int, keeping only the low
                    // 32 bits: "1F" gives 31, and "100000001" (2^32 + 1) gives 1. Text that is not
                    // valid hex throws NumberFormatException, which is caught below, so the method
                    // returns null.
                    taskStatus.setMissionbit((int) Long.parseLong(missionbit, 16));
                    parsedResponse.setData(taskStatus);
                }
                response = parsedResponse;
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

}
