/*
 * Fetches notice data from the server. Both methods build a command with
 * CmdJsonBuilder.buildRequest from the user id, the token, a command code and a string map of
 * parameters. They send it as the "data" parameter to rpXv2Url through HttpHelper.getWithParams
 * and map the JSON reply into a CmdResponse. A missing response or a JSONException gives null, and
 * a parsed reply whose code is not "0" or that lacks the expected payload comes back with data
 * unset. The two methods share no state and need no call order.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.msg.NoticeInfo;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告信息 Api
 */
public final class NoticeApi {

    /**
     * 获取公告明细
     */
    public static CmdResponse getNoticeDetail(String userId, String token, String autoid) {
        NoticeInfo mNoticeInfo;
        CmdResponse<NoticeInfo> cmdResponse = null;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        Map<String, String> addDatas = new HashMap<>();
        // The id is sent under "autoId", while the reply uses "autoid".
        addDatas.put("autoId", autoid);
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D000022", "1.0.0", addDatas);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jobj = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jobj);
                // Detail data is set only when the code is "0" and "result" is present; a "result"
                // that is not an object throws, and the method returns null.
                if ("0".equals(cmdResponse.getCode()) && !jobj.isNull("result")) {
                    JSONObject noticedata = jobj.getJSONObject("result");
                    if (noticedata != null) {
                        mNoticeInfo = new NoticeInfo();
                        if (!noticedata.isNull("autoid")) {
                            // autoid and time are read as longs and state as an int; org.json
                            // converts numeric strings, and non-numeric text throws.
                            mNoticeInfo.setAutoid(noticedata.getLong("autoid"));
                        }
                        if (!noticedata.isNull("noticeurl")) {
                            mNoticeInfo.setNoticeurl(noticedata.getString("noticeurl"));
                        }
                        if (!noticedata.isNull("title")) {
                            mNoticeInfo.setTitle(noticedata.getString("title"));
                        }
                        if (!noticedata.isNull("state")) {
                            mNoticeInfo.setState(noticedata.getInt("state"));
                        }
                        if (!noticedata.isNull("content")) {
                            mNoticeInfo.setContent(noticedata.getString("content"));
                        }
                        if (!noticedata.isNull("picurl")) {
                            mNoticeInfo.setPicurl(noticedata.getString("picurl"));
                        }
                        if (!noticedata.isNull("time")) {
                            mNoticeInfo.setTime(noticedata.getLong("time"));
                        }
                        cmdResponse.setData(mNoticeInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }

    /**
     * 获取公告列表
     */
    public static CmdResponse getNoticeList(String userId, String token, String directionFlag,
                                                              String pageSize, String lasttime) {
        NoticeResultInfo noticeResultInfo;
        CmdResponse<NoticeResultInfo> cmdResponse = null;
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        Map<String, String> addDatas = new HashMap<>();
        // All three arguments are put into the map exactly as given, with no checks here.
        addDatas.put("directionFlag", directionFlag);
        addDatas.put("pageSize", pageSize);
        addDatas.put("lasttime", lasttime);
        String cmd = CmdJsonBuilder.buildRequest(userId, token, "D000023", "1.0.0", addDatas);
        Logger.debug();
        data.add(new BasicNameValuePair("data", cmd));
        String response = HttpHelper.getWithParams(ApiUrls.rpXv2Url, data);
        if (response != null) {
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(response);
                cmdResponse = new CmdResponse<>();
                cmdResponse.parseComm(jsonObject);
                if ("0".equals(cmdResponse.getCode()) && !jsonObject.isNull("result")) {
                    JSONObject noticeObj = jsonObject.getJSONObject("result");
                    // Without "notices" the data stays unset, even when the code is "0".
                    if (!noticeObj.isNull("notices")) {
                        noticeResultInfo = new NoticeResultInfo();
                        // The notices value is read with getString and passed as text to
                        // arrayNoticesEntityFromData, which produces the entity list for
                        // NoticeResultInfo.
                        noticeResultInfo.setNotices(NoticeResultInfo.NoticesEntity.arrayNoticesEntityFromData(noticeObj.getString("notices")));
                        cmdResponse.setData(noticeResultInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cmdResponse = null;
            }
        }
        return cmdResponse;
    }


}
