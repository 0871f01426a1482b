/*
 * Adds login details to BaseHttpResponse: an int mail count, a URL string, the ucTime, ucCode and
 * sui strings, a nested UserInfo object and a password string. Every method is a bare getter or
 * setter with no validation, so the object holds exactly what was parsed or set into it.
 */
package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class LoginInfoResponse extends BaseHttpResponse {
    /**
     * A primitive int, so a response that never sets it reads as 0, not null.
     */
    private int mailCount;
    private String bbsApiUrl;
    private String ucTime;
    private String ucCode;
    private String sui;
    private UserInfo userInfo;

    private String password; // 用户密码

    public int getMailCount() {
        return mailCount;
    }

    public void setMailCount(int mailCount) {
        this.mailCount = mailCount;
    }

    public String getBbsApiUrl() {
        return bbsApiUrl;
    }

    public void setBbsApiUrl(String bbsApiUrl) {
        this.bbsApiUrl = bbsApiUrl;
    }

    public String getUcTime() {
        return ucTime;
    }

    public void setUcTime(String ucTime) {
        this.ucTime = ucTime;
    }

    public String getUcCode() {
        return ucCode;
    }

    public void setUcCode(String ucCode) {
        this.ucCode = ucCode;
    }

    public String getSui() {
        return sui;
    }

    public void setSui(String sui) {
        this.sui = sui;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
