package com.alnevio.fund.data.model.account;

public class LoginResult {

    private int code;
    private String message;
    private AccountInfo accountInfo;
    private String accountJson;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public String getAccountJson() {
        return accountJson;
    }
}
