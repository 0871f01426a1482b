package com.alnevio.fund.api;

import com.alnevio.fund.data.model.BaseHttpResponse;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.ModifyPwdResponse;
import com.alnevio.fund.data.model.account.UpdateResponse;
import com.alnevio.fund.data.model.account.UploadAvatarResponse;
import com.alnevio.fund.data.model.account.UserBindOrUnBindResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.http.HttpRequests;
import com.alnevio.fund.http.HttpResultData;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.TripleDesUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserApi {
    public static UserInfo parseUserInfo(String res) {
        UserInfo userInfo = null;
        if (!StringUtils.isEmpty(res)) {
            try {
                userInfo = parseUserInfoJson(NBSJSONObjectInstrumentation.init(res));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    private static UserInfo parseUserInfoJson(JSONObject response) {
        try {
            String userId = response.getString("UserId");
            String token = response.getString("Token");
            UserInfo userInfo = new UserInfo();
            userInfo.setUserId(userId);
            userInfo.setToken(token);
            if (response.has("FigureUrl")) {
                userInfo.setFigureUrl(response.getString("FigureUrl"));
            }
            if (response.has("From")) {
                userInfo.setFrom(response.getString("From"));
            }
            if (response.has("LastLoginTime")) {
                userInfo.setLastLoginTime(response.getString("LastLoginTime"));
            }
            if (response.has("LoginTime")) {
                userInfo.setLoginTime(response.getString("LoginTime"));
            }
            if (response.has("Mobile")) {
                userInfo.setMobile(response.getString("Mobile"));
            }
            if (response.has("OutId")) {
                userInfo.setOutId(response.getString("OutId"));
            }
            if (response.has("QQ")) {
                userInfo.setQq(response.getString("QQ"));
            }
            if (response.has("Status")) {
                userInfo.setStatus(response.getInt("Status"));
            }
            if (response.has("RegTime")) {
                userInfo.setRegTime(response.getString("RegTime"));
            }
            if (response.has("UserName")) {
                userInfo.setUserName(response.getString("UserName"));
            }
            if (response.has("FaceImg")) {
                userInfo.setAvatarUrl(response.getString("FaceImg"));
            }
            if (response.has("DisplayName")) {
                userInfo.setDisplayName(response.getString("DisplayName"));
            }
            if (response.has("CName")) {
                userInfo.setTrueName(response.getString("CName"));
            }
            if (response.has("Sex")) {
                userInfo.setSex(response.getInt("Sex"));
            }
            return userInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String userInfoToJson(UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", userInfo.getUserId());
            jsonObject.put("Token", userInfo.getToken());
            jsonObject.put("FigureUrl", userInfo.getFigureUrl());
            jsonObject.put("From", userInfo.getFrom());
            jsonObject.put("LastLoginTime", userInfo.getLastLoginTime());
            jsonObject.put("LoginTime", userInfo.getLoginTime());
            jsonObject.put("Mobile", userInfo.getMobile());
            jsonObject.put("OutId", userInfo.getOutId());
            jsonObject.put("QQ", userInfo.getQq());
            jsonObject.put("Status", userInfo.getStatus());
            jsonObject.put("RegTime", userInfo.getRegTime());
            jsonObject.put("UserName", userInfo.getUserName());
            jsonObject.put("FaceImg", userInfo.getAvatarUrl());
            jsonObject.put("DisplayName", userInfo.getDisplayName());
            jsonObject.put("CName", userInfo.getTrueName());
            jsonObject.put("Sex", userInfo.getSex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject instanceof JSONObject) {
            return NBSJSONObjectInstrumentation.toString(jsonObject);
        }
        return jsonObject.toString();
    }

    public static ModifyPwdResponse modifyPassword(String userId, String token, String oldPwd, String newPwd) {
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("user_id", userId));
        paramsList.add(new BasicNameValuePair("token", token));
        paramsList.add(new BasicNameValuePair("entype", "1"));
        paramsList.add(new BasicNameValuePair("from_type", "2"));
        paramsList.add(new BasicNameValuePair("oldpwd", TripleDesUtils.encrypt(oldPwd)));
        paramsList.add(new BasicNameValuePair("newpwd", TripleDesUtils.encrypt(newPwd)));
        String httpResponse = HttpHelper.get(ApiUrls.baseHost + "/service/sys/modifypwd.ashx?", paramsList);
        Logger.debug();
        if (httpResponse != null) {
            try {
                JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
                ModifyPwdResponse modifyPwdResponse = new ModifyPwdResponse();
                modifyPwdResponse.parseCommFields(response);
                if (response.has("token")) {
                    modifyPwdResponse.setToken(response.getString("token"));
                }
                return modifyPwdResponse;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static UserBindOrUnBindResponse bindSinaWeibo(String userId, String token, String weiboResult) {
        UserBindOrUnBindResponse userBindOrUnBindResponse = null;
        List<NameValuePair> paramsList = new ArrayList<>();
        paramsList.add(new BasicNameValuePair("user_id", userId));
        paramsList.add(new BasicNameValuePair("token", token));
        String url = new StringBuffer(ApiUrls.baseHost).append("/service/user/bind_sina.ashx?").toString();
        paramsList.add(new BasicNameValuePair("access_token", weiboResult));
        String httpResponse = HttpHelper.get(url, paramsList);
        if (httpResponse != null) {
            try {
                JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
                UserBindOrUnBindResponse userBindOrUnBindResponse2 = new UserBindOrUnBindResponse();
                userBindOrUnBindResponse2.parseCommFields(response);
                if (response.has("token") && !response.isNull("token")) {
                    userBindOrUnBindResponse2.setToken(response.getString("token"));
                }
                userBindOrUnBindResponse = userBindOrUnBindResponse2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userBindOrUnBindResponse;
    }

    public static UploadAvatarResponse uploadAvatar(InputStream in) {
        UploadAvatarResponse avatarResponse;
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        entity.addPart("file", new InputStreamBody(in, "faceimg.png"));
        try {
            HttpResultData result = HttpRequests.postMultipart(ApiUrls.uploadUrl, entity);
            if (result != null) {
                result.toString();
            }
            Logger.debug();
            if (result != null && result.getResultCode() == 1) {
                JSONObject response = NBSJSONObjectInstrumentation.init(result.getResponse());
                avatarResponse = new UploadAvatarResponse();
                avatarResponse.parseCommFields(response);
                JSONArray urls = response.getJSONArray("urls");
                if (urls != null && urls.length() > 0) {
                    List<String> urlList = new ArrayList<>();
                    for (int i = 0; i < urls.length(); i++) {
                        urlList.add(urls.getJSONObject(i).getString("url"));
                    }
                    avatarResponse.setUrlList(urlList);
                }
            } else {
                avatarResponse = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            avatarResponse = null;
        }
        return avatarResponse;
    }

    public static BaseHttpResponse updateUserInfo(String userId, String token, String avatar) {
        BaseHttpResponse baseHttpResponse = null;
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("user_id", userId));
        list.add(new BasicNameValuePair("token", token));
        if (avatar != null) {
            list.add(new BasicNameValuePair("faceimg", avatar));
        }
        String httpResponse = HttpHelper.get(new StringBuffer(ApiUrls.baseHost).append("/service/user/set_userinfo.ashx?").toString(), list);
        if (httpResponse != null) {
            try {
                JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
                BaseHttpResponse baseHttpResponse2 = new BaseHttpResponse();
                baseHttpResponse2.parseCommFields(response);
                baseHttpResponse = baseHttpResponse2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return baseHttpResponse;
    }

    public static UpdateResponse checkUpdate() {
        UpdateResponse updateResponse = null;
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("app_platform", "2"));
        String httpResponse = HttpHelper.get(new StringBuffer(ApiUrls.baseHost).append("/service/check.ashx?").toString(), list);
        if (httpResponse != null) {
            try {
                JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
                UpdateResponse updateResponse2 = new UpdateResponse();
                updateResponse2.parseCommFields(response);
                if (!response.isNull("version")) {
                    updateResponse2.setVersion(response.getString("version"));
                }
                if (!response.isNull("upgrade")) {
                    updateResponse2.setUpgrade(response.getInt("upgrade"));
                }
                if (!response.isNull("url")) {
                    updateResponse2.setUrl(response.getString("url"));
                }
                if (!response.isNull("size")) {
                    updateResponse2.setSize(response.getString("size"));
                }
                if (!response.isNull("contents")) {
                    updateResponse2.setContents(response.getString("contents"));
                }
                if (!response.isNull("date")) {
                    updateResponse2.setDate(response.getString("date"));
                }
                updateResponse = updateResponse2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return updateResponse;
    }

    public static BaseHttpResponse bindWeixin(String userId, String token, String code) {
        BaseHttpResponse baseHttpResponse = null;
        try {
            String Host = ApiUrls.baseHost;
            List<NameValuePair> paramsList = new ArrayList<>();
            paramsList.add(new BasicNameValuePair("token", token));
            paramsList.add(new BasicNameValuePair("code", code));
            paramsList.add(new BasicNameValuePair("userId", userId));
            paramsList.add(new BasicNameValuePair("appId", "41"));
            String httpResponse = HttpHelper.get(Host + "/creditcenter/controller/weixinVerifyService/bindWeiXinByCode.do?", paramsList);
            if (httpResponse != null) {
                try {
                    JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
                    BaseHttpResponse baseHttpResponse2 = new BaseHttpResponse();
                    baseHttpResponse2.parseCommFields(response);
                    baseHttpResponse = baseHttpResponse2;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return baseHttpResponse;
    }

    public static CmdResponse getAdvert(String userId, String mac, String idfa, String login) {
        List<NameValuePair> paramsList = new ArrayList<>();
        Map<String, Object> queryData = new HashMap<>();
        if (!StringUtils.isEmpty(mac)) {
            queryData.put("mac", mac);
        }
        if (!StringUtils.isEmpty(idfa)) {
            queryData.put("idfa", idfa);
        }
        if (!StringUtils.isEmpty(login)) {
            queryData.put("login", login);
        }
        if (!StringUtils.isEmpty(userId)) {
            queryData.put("userId", userId);
        }
        String queryBody = "";
        try {
            JSONObject jObject = new JSONObject();
            for (Map.Entry<String, Object> entry : queryData.entrySet()) {
                jObject.put(entry.getKey(), entry.getValue());
            }
            if (jObject instanceof JSONObject) {
                queryBody = NBSJSONObjectInstrumentation.toString(jObject);
            } else {
                queryBody = jObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsList.add(new BasicNameValuePair("data", queryBody));
        String httpResponse = HttpHelper.get(new StringBuffer(ApiUrls.rpHost).append("/51rp/rpd-advert/validAdvert.htm?").toString(), paramsList);
        if (httpResponse == null) {
            return null;
        }
        try {
            JSONObject response = NBSJSONObjectInstrumentation.init(httpResponse);
            CmdResponse cmdResponse = new CmdResponse<>();
            cmdResponse.parseComm(response);
            return cmdResponse;
        } catch (JSONException e3) {
            e3.printStackTrace();
            return null;
        }
    }
}
