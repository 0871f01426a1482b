package com.alnevio.fund.data.model.account;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private String token;
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getSessionId() {
        return sessionId;
    }
}
