package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class ModifyPwdResponse extends BaseHttpResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
