/*
 * Turns a bind-info JSON reply into per-app UserBindInfo records and uses them to set hasSetPwd on
 * the CheckPwdUseCase it was built with. parse hands the string to parseBindInfo, which keys the
 * records by AppName and, when the reply code is 0, ORs the IsBind flags of the "mobile" and "u51"
 * entries into that shared flag. Apart from null input, which gives null, the object returned is
 * the use case's loginResponse rather than the parsed data, so the next step works on the same
 * login result.
 */
package com.alnevio.fund.api.usecase.login.extend;

import com.alnevio.fund.api.usecase.rxjava.transformer.ObjectTransformer;
import com.alnevio.fund.data.model.account.LoginInfoResponse;
import com.alnevio.fund.data.model.account.UserBindInfo;
import com.alnevio.fund.data.model.account.UserBindInfoResponse;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查绑定信息转换器
 * 
 */
final class CheckPwdBindParser extends ObjectTransformer
{

    /**
     * Shared with the use case: this parser writes hasSetPwd on it and reads loginResponse from
     * it.
     */
    final CheckPwdUseCase checkPwdUseCase;

	CheckPwdBindParser(CheckPwdUseCase checkPwdUseCase)
	{
        this.checkPwdUseCase = checkPwdUseCase;
	}

	@Override
	public final Object parse(String jsonData)
	{
		return parseBindInfo(jsonData);
	}

    private LoginInfoResponse parseBindInfo(String responseStr) {
        // Null input yields null instead of the login response.
        if (responseStr == null)
            return null;
        try {
            JSONObject joBindInfo = NBSJSONObjectInstrumentation.init(responseStr);
            UserBindInfoResponse userBindInfo = new UserBindInfoResponse();
            userBindInfo.parseCommFields(joBindInfo);
            // Without a "list" array hasSetPwd keeps whatever value it already had.
            if (joBindInfo.has("list")) {// 有绑定信息列表
                JSONArray jaBindInfoList = joBindInfo.getJSONArray("list");
                Map<String, UserBindInfo> userBindInfoMap = new HashMap<String, UserBindInfo>();
                UserBindInfo userBind;
                JSONObject joBind;
                for (int i = 0; i < jaBindInfoList.length(); i++) {
                    joBind = jaBindInfoList.getJSONObject(i);
                    userBind = new UserBindInfo();
                    if (joBind.has("AppName"))
                        userBind.setAppName(joBind.getString("AppName"));
                    if (joBind.has("IsBind"))
                        userBind.setBind(joBind.getBoolean("IsBind"));
                    if (joBind.has("NickName"))
                        userBind.setNickName(joBind.getString("NickName"));
                    if (joBind.has("OutId"))
                        userBind.setOutId(joBind.getString("OutId"));
                    // Entries lacking AppName are dropped; a repeated AppName replaces the earlier
                    // entry.
                    if (userBind.getAppName() != null)
                        userBindInfoMap.put(userBind.getAppName(), userBind);
                }
                userBindInfo.setUserBindInfoMap(userBindInfoMap);
                if (userBindInfo.getCode() == 0 && userBindInfo.getUserBindInfoHashMap() != null) {// 有绑定信息
                    boolean hasUnBindedMobileNumber = false;
                    boolean hasUnBindedU51Account = false;
                    UserBindInfo bindUserInfo = userBindInfo.getUserBindInfoHashMap().get("mobile");
                    if (bindUserInfo != null)
                        hasUnBindedMobileNumber = bindUserInfo.isBind();
                    bindUserInfo = userBindInfo.getUserBindInfoHashMap().get("u51");
                    if (bindUserInfo != null)
                        hasUnBindedU51Account = bindUserInfo.isBind();
                    // Example: mobile with IsBind false and u51 with IsBind true gives false |
                    // true = true; if neither key is present both stay false and hasSetPwd becomes
                    // false.
                    checkPwdUseCase.hasSetPwd = hasUnBindedMobileNumber | hasUnBindedU51Account;
                }
            }
        }
        catch (Exception e) {
            // A parse failure is only printed; since the assignment to hasSetPwd is the last step
            // in the try block, it stays unchanged and loginResponse is still returned.
            e.printStackTrace();
        }
        return checkPwdUseCase.loginResponse;
    }
}
