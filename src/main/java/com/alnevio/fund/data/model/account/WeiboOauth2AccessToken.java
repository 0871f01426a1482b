package com.alnevio.fund.data.model.account;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 微博授权令牌, 由授权回调的 Bundle 填入
 */
public class WeiboOauth2AccessToken implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    private String refreshToken;
    /**
     * 过期时刻(毫秒), 由 setExpiresIn 的有效秒数算出
     */
    private long expiresTime;
    private String uid;
    private String weiboTransaction;
    private String weiboAppPackage;
    private String nickname;
    private String username;
    private String userIcon;

    /**
     * 令牌存在且未过期
     */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
    }

    /**
     * @param expiresIn 有效期的秒数; 空或非数字时不改动
     */
    public void setExpiresIn(String expiresIn) {
        if (!TextUtils.isEmpty(expiresIn) && TextUtils.isDigitsOnly(expiresIn) && !"0".equals(expiresIn)) {
            expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        }
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWeiboTransaction() {
        return weiboTransaction;
    }

    public void setWeiboTransaction(String weiboTransaction) {
        this.weiboTransaction = weiboTransaction;
    }

    public String getWeiboAppPackage() {
        return weiboAppPackage;
    }

    public void setWeiboAppPackage(String weiboAppPackage) {
        this.weiboAppPackage = weiboAppPackage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
