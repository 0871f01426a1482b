/*
 * Holds the signed-in user's state in one instance for the whole process: login flag and time,
 * token, contact strings, and several account, card and wallet models. Most fields are plain
 * getters and setters. Bank cards, the password lock and the push status fall back to a
 * UserDataCache built on a given Context when the copy in memory is null, and some setters also
 * write to that cache. clearUserData drops the models but keeps the token, login flag and contact
 * strings, and the instance owns the one EventDispatcher handed to callers.
 */
package com.alnevio.fund.global;

import android.content.Context;

import com.alnevio.fund.data.model.RpPayPushStatusInfo;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.account.UserLinkInfo;
import com.alnevio.fund.data.model.authpwd.AuthPwdLockInfo;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.invest.IdentityAuthInfo;
import com.alnevio.fund.data.model.invest.InvestBindCardInfo;
import com.alnevio.fund.data.model.invest.NewbieEventInfo;
import com.alnevio.fund.data.model.life.LifeHomePageInfo;
import com.alnevio.fund.data.model.life.LifePayCodeInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.data.b.UserDataCache;

import java.util.List;
import java.util.Map;

/**
 * 用户session维持类，单例模式
 */
public final class UserSession {

    /**
     * Holder idiom: the JVM builds the instance when getInstance first touches this class, and
     * class initialization makes that happen once without explicit locking.
     */
    private static final class InstanceHolder {
        private static UserSession instance = new UserSession();
    }

    public static UserSession getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The dispatcher is made here so it lives exactly as long as the singleton.
     */
    private UserSession() {
        eventDispatcher = new EventDispatcher();
    }

    /**
     * AuthToken
     */
    private String authToken;

    /**
     * 登录状态
     */
    private boolean loggedIn;

    /** 帐户类型 */
    private int accountType;

    /**
     * 登录时间
     */
    private long loginTime;

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 帐户号
     */
    private String email;

    /**
     * 头像URL
     */
    private String avatarUrl;

    /**
     * 用户基本信息
     */
    private UserInfo userInfo;

    /**
     * 用户其他一些丰富信息
     */
    private UserLinkInfo userLinkInfo;

    /**
     * 银行卡绑定信息
     */
    private InvestBindCardInfo investBindCardInfo;

    /**
     * 生活钱包个人详细信息
     */
    private BankCardPersonInfo bankCardPersonInfo;

    /**
     * 人脸识别相关信息
     */
    private IdentityAuthInfo identityAuthInfo;

    /**
     * 投资银行卡列表
     */
    private List<BankCardInfo> bankCards;

    /**
     * 实名认证密码锁
     */
    private AuthPwdLockInfo authPwdLockInfo;

    /**
     * 预加载的银行卡列表
     */
    private Map<Integer, List<BankCardInfo>> bankCardMap;

    /**
     * 新手活动玩法详情
     */
    private List<NewbieEventInfo> newbieEvents;

    /**
     * 生活钱包首页信息
     */
    private LifeHomePageInfo lifeHomePageInfo;
    /** 生活钱包付款码信息 */
    private LifePayCodeInfo lifePayCodeInfo;
    /** 用户推送消息同步状态 */
    private RpPayPushStatusInfo payPushStatus;

    /**
     * 事件推送管理
     */
    private EventDispatcher eventDispatcher;

    /**
     * 清除用户信息数据
     */
    public final void clearUserData() {
        // Only the model objects are reset. authToken, loggedIn, loginTime, accountType, mobile,
        // realName, email, avatarUrl, newbieEvents and eventDispatcher keep their values. The lazy
        // getters below reload their fields from UserDataCache on the next call that passes a
        // Context.
        userInfo = null;
        userLinkInfo = null;
        investBindCardInfo = null;
        identityAuthInfo = null;
        authPwdLockInfo = null;
        bankCards = null;
        bankCardMap = null;
        lifeHomePageInfo = null;
        lifePayCodeInfo = null;
        payPushStatus = null;
        bankCardPersonInfo = null;
    }

    /**
     * 是否存在用户基本信息
     * 
     * @return whether has info
     */
    public final boolean hasUserInfo() {
        // Checks only the model in memory, so it reports false right after clearUserData even
        // while loggedIn may still be true.
        return userInfo != null;
    }

    /**
     * 获取登录状态
     * 
     * @return boolean
     */
    public final boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 设置登录状态
     * 
     * @param loggedIn 设置登录状态,布尔类型
     */
    public final void setLoggedIn(boolean loggedIn) {
        // The time is stamped on every call, including setLoggedIn(false), so after a logout it
        // holds the logout moment.
        this.loggedIn = loggedIn;
        this.loginTime = System.currentTimeMillis();
    }

    /**
     * Zero until setLoggedIn has been called once.
     */
    public final long getLoginTime() {
        return loginTime;
    }

    /**
     * 获取手机号码
     * 
     * @return String
     */
    public final String getMobile() {
        return mobile;
    }

    /**
     * 设置手机号码
     * 
     * @param mobile 设置手机号码,字符类型
     */
    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取帐户类型
     */
    public final int getAccountType() {
        return accountType;
    }

    /**
     * 设置帐户类型
     */
    public final void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * 获取真实姓名
     * 
     * @return String
     */
    public final String getRealName() {
        return realName;
    }

    /**
     * 设置真实姓名
     * 
     * @param realName 设置用户的真实姓名,字符类型
     */
    public final void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * 获取邮件信息
     * 
     * @return String
     */
    public final String getEmail() {
        return email;
    }

    /**
     * 设置邮件Email
     * 
     * @param email 设置Email,字符类型
     */
    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * 获取头像
     * 
     * @return String
     */
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * 设置头像url
     * 
     * @param avatarUrl 设置头像url,字符类型
     */
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 获取AuthToken
     * 
     * @return String
     */
    public final String getAuthToken() {
        return authToken;
    }

    /**
     * 设置AuthToken
     * 
     * @param authToken 设置AuthToken,字符类型
     */
    public final void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * 获取用户基本信息
     * 
     * @return UserInfo
     */
    public final UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 设置用户基本信息
     * 
     * @param userInfo 设置基本信息,UserInfo
     */
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 获取userid
     * 
     * @return String
     */
    public final String getUserId() {
        // Gives an empty string instead of null when no UserInfo is held, so callers can compare
        // or concatenate without a null check.
        return userInfo == null ? "" : userInfo.getUserId();
    }

    /**
     * 事件推送管理
     * 
     * @return EventDispatcher
     */
    public final EventDispatcher getEventDispatcher() {
        // The same dispatcher comes back on every call, so listeners added to it stay across
        // logins until they are removed.
        return eventDispatcher;
    }

    /**
     * 获取用户其他一些丰富信息
     * 
     * @return UserLinkInoInfo
     */
    public final UserLinkInfo getUserLinkInfo() {
        return userLinkInfo;
    }

    /**
     * 设置用户其他一些丰富信息
     * 
     * @param userLinkInfo UserLinkInfo
     */
    public final void setUserLinkInfo(UserLinkInfo userLinkInfo) {
        this.userLinkInfo = userLinkInfo;
    }

    /**
     * 获取用户身份识别相关信息
     * 
     * @return IdentityAuthInfo
     */
    public final IdentityAuthInfo getIdentityAuthInfo() {
        return identityAuthInfo;
    }

    /**
     * 设置用户身份识别信息
     * 
     * @param identityAuthInfo IdentityAuthInfo
     */
    public final void setIdentityAuthInfo(IdentityAuthInfo identityAuthInfo) {
        this.identityAuthInfo = identityAuthInfo;
    }

    /**
     * 获取的投资银行卡列表
     * 
     * @param context 为空时，不进行本地缓存数据的读取
     * @return List
     */

    public final List<BankCardInfo> getBankCards(Context context) {
        // Lazy load: a null field with a non-null context is filled from a new UserDataCache,
        // while a null context returns what is in memory, possibly null. If the cache also yields
        // null, the next call with a context reads it again.
        if (bankCards == null && context != null) {
            bankCards = new UserDataCache(context).getInvestBankList();
        }
        return bankCards;
    }

    /**
     * @return the authPwdLockInfo
     */
    public final AuthPwdLockInfo getAuthPwdLockInfo(Context context) {
        // Same pattern as getBankCards: memory first, then UserDataCache when a context is given.
        if (authPwdLockInfo == null && context != null) {
            authPwdLockInfo = new UserDataCache(context).getAuthPwdLockInfo();
        }
        return authPwdLockInfo;
    }

    /**
     * @param authPwdLockInfo the authPwdLockInfo to set
     */
    public final void setAuthPwdLockInfo(Context context, AuthPwdLockInfo authPwdLockInfo) {
        // The cache is written only when a context is supplied, but the field is set either way,
        // including to null.
        if (context != null) {
            new UserDataCache(context).setAuthPwdLockInfo(authPwdLockInfo);
        }
        this.authPwdLockInfo = authPwdLockInfo;
    }

    /**
     * 保存新手指引相关信息
     * 
     * @param context 上下文
     * @param newbieEvents 要保存的新手事件列表
     */
    public final void setNewbieEvents(Context context, List<NewbieEventInfo> newbieEvents) {
        // A null context or a null list leaves both memory and cache unchanged, so this call
        // cannot clear the stored events.
        if (context != null && newbieEvents != null) {
            this.newbieEvents = newbieEvents;
            new UserDataCache(context).setNewbieEventInfoList(newbieEvents);
        }
    }

    /**
     * @param lifePayCodeInfo the lifePayCodeInfo to set
     */
    public final void setLifePayCodeInfo(LifePayCodeInfo lifePayCodeInfo) {
        // Kept in memory only, with no cache write; clearUserData drops it.
        this.lifePayCodeInfo = lifePayCodeInfo;
    }

    /**
     * 获取生活钱包消息推送状态
     * 
     * @param context
     * @return
     */
    public final RpPayPushStatusInfo getPayPushStatus(Context context) {
        // Lazy load from UserDataCache in the same way as getBankCards.
        if (payPushStatus == null && context != null) {
            payPushStatus = new UserDataCache(context).getRpPayPushStatusInfo();
        }
        return payPushStatus;
    }

    /**
     * 保存生活钱包消息推送状态
     * 
     * @param context
     * @param payPushStatus
     */
    public final void setPayPushStatus(Context context, RpPayPushStatusInfo payPushStatus) {
        // Both arguments must be non-null. The field is set first, and then that same object is
        // written to the cache.
        if (context != null && payPushStatus != null) {
            this.payPushStatus = payPushStatus;
            new UserDataCache(context).setRpPayPushStatusInfo(this.payPushStatus);
        }
    }

    /**
     * 获取个人生活钱包银行卡信息
     * 
     * @return
     */
    public final BankCardPersonInfo getBankCardPersonInfo() {
        // Memory only; it is never read from the cache, and clearUserData resets it to null.
        return bankCardPersonInfo;
    }

    /**
     * 保存个人生活钱包银行卡信息
     * 
     * @param bankCardPersonInfo
     */
    public final void setBankCardPersonInfo(BankCardPersonInfo bankCardPersonInfo) {
        this.bankCardPersonInfo = bankCardPersonInfo;
    }
}
