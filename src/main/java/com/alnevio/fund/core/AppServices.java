package com.alnevio.fund.core;

import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.account.UserProfile;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 全局服务：当前账户、资料、会话和设备信息；事件通过 UserSession 的事件派遣器收发
 */
public final class AppServices {

    private static final AppServices instance = new AppServices();

    private AccountInfo accountInfo;
    private UserProfile userProfile;
    private String sessionUuid;
    private int networkType;
    private String deviceId;
    private String versionName;

    public static AppServices getInstance() {
        return instance;
    }

    /**
     * 未设置账户时取 UserSession 中当前登录的用户（按同名字段 userId、token 转换，sessionId 取 token）；都没有时为 null
     */
    public AccountInfo getAccountInfo() {
        UserInfo user = UserSession.getInstance().getUserInfo();
        if (accountInfo == null && user != null) {
            Gson gson = new Gson();
            // 旧接口的 sessionId 即登录 token
            com.google.gson.JsonObject json = gson.toJsonTree(user).getAsJsonObject();
            json.add("sessionId", json.get("token"));
            return gson.fromJson(json, AccountInfo.class);
        }
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * 绑卡人信息：手机号、姓名来自 UserSession 的绑卡人信息，微博 id 来自用户关联信息；都没有时为 null
     */
    public BankCardInfo getBankCardInfo() {
        UserSession session = UserSession.getInstance();
        BankCardPersonInfo person = session.getBankCardPersonInfo();
        UserLinkInfo link = session.getUserLinkInfo();
        if (person == null && link == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        if (person != null) {
            json.addProperty("phone", person.getPhone());
            json.addProperty("realName", person.getRealName());
        }
        if (link != null) {
            json.addProperty("weiboId", link.getWeiboUid());
        }
        return new Gson().fromJson(json, BankCardInfo.class);
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public EventDispatcher getConnectionManager() {
        return UserSession.getInstance().getEventDispatcher();
    }

    public EventDispatcher getConnectionNotifier() {
        return UserSession.getInstance().getEventDispatcher();
    }

    public EventDispatcher getNotifier() {
        return UserSession.getInstance().getEventDispatcher();
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
