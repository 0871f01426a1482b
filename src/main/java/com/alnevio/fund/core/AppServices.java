package com.alnevio.fund.core;

import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.BankCardInfo;
import com.alnevio.fund.data.model.account.UserProfile;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;

/**
 * 全局服务：当前账户、资料、会话和设备信息；事件通过 UserSession 的事件派遣器收发
 */
public final class AppServices {

    private static final AppServices instance = new AppServices();

    private AccountInfo accountInfo;
    private BankCardInfo bankCardInfo;
    private UserProfile userProfile;
    private String sessionUuid;
    private int networkType;
    private String deviceId;
    private String versionName;

    public static AppServices getInstance() {
        return instance;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * 绑卡人信息，未取得时为 null
     */
    public BankCardInfo getBankCardInfo() {
        return bankCardInfo;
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
