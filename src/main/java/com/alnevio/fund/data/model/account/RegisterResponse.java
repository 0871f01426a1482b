package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class RegisterResponse extends BaseHttpResponse {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
