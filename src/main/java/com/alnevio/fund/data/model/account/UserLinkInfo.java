/*
 * Holds a user's linked-account strings, all starting as empty strings rather than null, and
 * converts to and from JSON with org.json through NBSJSONObjectInstrumentation. toString writes
 * only weiboUid, weiboNickName, realName and mobile, while parseJsonStr also reads unionid and
 * weixinname; utoken is set only through its setter. A toString result fed back to parseJsonStr
 * therefore loses unionid, weixinname and utoken.
 */
package com.alnevio.fund.data.model.account;

import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLinkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String weiboUid = "";
    private String weiboNickName = "";
    private String realName = "";
    private String mobile = "";

    private String unionid = "";
    private String weixinname = "";
    private String utoken="";
    
    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWeixinname() {
        return weixinname;
    }

    public void setWeixinname(String weixinname) {
        this.weixinname = weixinname;
    }

    public String getWeiboUid() {
        return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("weiboUid", weiboUid);
            obj.put("weiboNickName", weiboNickName);
            obj.put("realName", realName);
            obj.put("mobile", mobile);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the fields already put are still returned.
            e.printStackTrace();
        }
        // obj is always a JSONObject here, so the instrumentation toString branch is the one
        // taken.
        return !(obj instanceof JSONObject) ? obj.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) obj);
    }

    public static UserLinkInfo parseJsonStr(String jsonTxt) {
        // Text that StringUtils.isEmpty accepts returns null without any parsing.
        if (StringUtils.isEmpty(jsonTxt)) {
            return null;
        }
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(jsonTxt);
            UserLinkInfo linkInfo = new UserLinkInfo();
            // The first four keys are read whenever present; unionid and weixinname use isNull, so
            // they are skipped when absent or JSON null and keep "". For
            // {"weiboUid":"42","unionid":null} the result has weiboUid "42" and every other field
            // "".
            if (json.has("weiboUid")) {
                linkInfo.setWeiboUid(json.getString("weiboUid"));
            }
            if (json.has("weiboNickName")) {
                linkInfo.setWeiboNickName(json.getString("weiboNickName"));
            }
            if (json.has("realName")) {
                linkInfo.setRealName(json.getString("realName"));
            }
            if (json.has("mobile")) {
                linkInfo.setMobile(json.getString("mobile"));
            }
            if (!json.isNull("unionid")) {
                linkInfo.setUnionid(json.getString("unionid"));
            }
            if (!json.isNull("weixinname")) {
                linkInfo.setWeixinname(json.getString("weixinname"));
            }

            return linkInfo;
        } catch (JSONException e) {
            // Malformed text or a failing getString lands here, so callers get null for bad input
            // just as for empty input.
            e.printStackTrace();
        }
        return null;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
    
}
