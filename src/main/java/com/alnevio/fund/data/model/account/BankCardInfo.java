package com.alnevio.fund.data.model.account;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String realName;
    private String weiboId;

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getWeiboId() {
        return weiboId;
    }
}
