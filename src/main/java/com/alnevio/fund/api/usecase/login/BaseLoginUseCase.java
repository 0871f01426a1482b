/*
 * Common base for the login use cases: an HTTP use case returning LoginInfoResponse, plus static
 * parsers for the login JSON and its embedded user info. Its three check methods each hand out a
 * fresh Func1 that subclasses chain with flatMap after the login request; those funcs write their
 * findings into the package-private fields hasSetPwd, isUploadContacts and userLinkInfo, which the
 * public getters expose. The fields hold their defaults (false, false, null) until the matching
 * check has run, and checkPwd reads userLinkInfo, so it must follow checkLinkedInfo in a chain.
 */
package com.alnevio.fund.api.usecase.login;

import com.alnevio.fund.api.usecase.RPHttpUseCase;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class BaseLoginUseCase extends RPHttpUseCase<LoginInfoResponse> {

    /**
     * Written by PwdCheckSubscriber once the password check has produced its result.
     */
    boolean hasSetPwd;
    /**
     * Written by LoginInfoCheckSubscriber after the user login check.
     */
    boolean isUploadContacts;
    /**
     * Written by LinkedInfoSubscriber and read by PwdCheckFunc when it builds the password check.
     */
    UserLinkInfo userLinkInfo;

    public BaseLoginUseCase() {
        super(LoginInfoResponse.class);
    }

    public boolean hasSetPwd() {
        return hasSetPwd;
    }

    public boolean isUploadContacts() {
        return isUploadContacts;
    }

    public UserLinkInfo getUserLinkInfo() {
        return userLinkInfo;
    }

    /**
     * Each call returns a new func bound to this use case, so the step's result lands on this
     * instance's fields.
     */
    protected Func1<LoginInfoResponse, Observable<LoginInfoResponse>> checkLinkedInfo() {
        return new LinkedInfoCheckFunc(this);
    }

    protected Func1<LoginInfoResponse, Observable<LoginInfoResponse>> checkPwd() {
        return new PwdCheckFunc(this);
    }

    protected Func1<LoginInfoResponse, Observable<LoginInfoResponse>> checkLoginInfo() {
        return new LoginInfoCheckFunc(this);
    }

    /**
     * Returns null when the text is not valid JSON or a typed read fails; only JSONException is
     * caught here. The raw sui string is kept alongside the UserInfo parsed from it, so the user
     * info can be null while sui is set, for example when sui lacks UserId.
     */
    public static LoginInfoResponse parseUserLoginInfo(String json) {
        LoginInfoResponse loginInfoResponse = null;
        try {
            JSONObject contentObj = NBSJSONObjectInstrumentation.init(json);
            loginInfoResponse = new LoginInfoResponse();
            loginInfoResponse.parseCommFields(contentObj);
            if (contentObj.has("sui")) {
                String userInfoJson = contentObj.getString("sui");
                loginInfoResponse.setSui(userInfoJson);
                UserInfo userInfo = parseUserSuiInfo(userInfoJson);
                loginInfoResponse.setUserInfo(userInfo);
            }
            if (contentObj.has("mailcount")) {
                // mailcount must be numeric; a non-numeric value throws JSONException and the
                // whole response becomes null.
                int mailcount = contentObj.getInt("mailcount");
                loginInfoResponse.setMailCount(mailcount);
            }
            if (contentObj.has("bbs_api_url")) {
                String bbsApiUrl = contentObj.getString("bbs_api_url");
                loginInfoResponse.setBbsApiUrl(bbsApiUrl);
            }
            if (contentObj.has("uc_time")) {
                String ucTime = contentObj.getString("uc_time");
                loginInfoResponse.setUcTime(ucTime);
            }
            if (contentObj.has("uc_code")) {
                String ucCode = contentObj.getString("uc_code");
                loginInfoResponse.setUcCode(ucCode);
            }
            if (contentObj.has("password")) {
                String password = contentObj.getString("password");
                loginInfoResponse.setPassword(password);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            loginInfoResponse = null;
        }
        return loginInfoResponse;
    }

    /**
     * An empty string short-circuits to null without parsing; malformed JSON is logged and also
     * gives null.
     */
    public static UserInfo parseUserSuiInfo(String json) {
        UserInfo userInfo = null;
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject suiObject = NBSJSONObjectInstrumentation.init(json);
                userInfo = parseUserSuiInfo(suiObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /**
     * UserId and Token are required: getString throws when either is missing, and the catch turns
     * that into a null user. The other keys are optional and copied only when present, with
     * FaceImg stored as the avatar URL and CName as the true name.
     */
    public static UserInfo parseUserSuiInfo(JSONObject suiObject) {
        UserInfo userInfo = null;
        try {
            String userId = suiObject.getString("UserId");
            String token = suiObject.getString("Token");
            userInfo = new UserInfo();
            userInfo.setUserId(userId);
            userInfo.setToken(token);
            if (suiObject.has("FigureUrl")) {
                String figureUrl = suiObject.getString("FigureUrl");
                userInfo.setFigureUrl(figureUrl);
            }
            if (suiObject.has("From")) {
                String from = suiObject.getString("From");
                userInfo.setFrom(from);
            }
            if (suiObject.has("LastLoginTime")) {
                String lastLoginTime = suiObject.getString("LastLoginTime");
                userInfo.setLastLoginTime(lastLoginTime);
            }
            if (suiObject.has("LoginTime")) {
                String loginTime = suiObject.getString("LoginTime");
                userInfo.setLoginTime(loginTime);
            }
            if (suiObject.has("Mobile")) {
                String mobile = suiObject.getString("Mobile");
                userInfo.setMobile(mobile);
            }
            if (suiObject.has("OutId")) {
                String outId = suiObject.getString("OutId");
                userInfo.setOutId(outId);
            }
            if (suiObject.has("QQ")) {
                String qq = suiObject.getString("QQ");
                userInfo.setQq(qq);
            }
            if (suiObject.has("Status")) {
                // Status and Sex are read as ints, so a non-numeric value voids the whole
                // UserInfo, not only this field.
                int status = suiObject.getInt("Status");
                userInfo.setStatus(status);
            }
            if (suiObject.has("RegTime")) {
                String regTime = suiObject.getString("RegTime");
                userInfo.setRegTime(regTime);
            }
            if (suiObject.has("UserName")) {
                String userName = suiObject.getString("UserName");
                userInfo.setUserName(userName);
            }
            if (suiObject.has("FaceImg")) {
                String faceImg = suiObject.getString("FaceImg");
                userInfo.setAvatarUrl(faceImg);
            }
            if (suiObject.has("DisplayName")) {
                String displayName = suiObject.getString("DisplayName");
                userInfo.setDisplayName(displayName);
            }
            if (suiObject.has("CName")) {
                String cName = suiObject.getString("CName");
                userInfo.setTrueName(cName);
            }
            if (suiObject.has("Sex")) {
                int sex = suiObject.getInt("Sex");
                userInfo.setSex(sex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure on any field, even an optional one, returns null rather than a partial
            // user.
            userInfo = null;
        }
        return userInfo;
    }

}
