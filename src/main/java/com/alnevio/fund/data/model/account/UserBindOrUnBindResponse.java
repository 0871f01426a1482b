/*
 * Adds one token string to BaseHttpResponse; toString prints only that token, not the inherited
 * fields.
 */
package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class UserBindOrUnBindResponse extends BaseHttpResponse {

    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UserBindOrUnBindResponse [token=" + token + "]";
    }

    public void setToken(String token) {
        this.token = token;
    }
}
