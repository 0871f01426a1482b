package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class BindMobileResponse extends BaseHttpResponse {

    private String token;
    private String password;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
