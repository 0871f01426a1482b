package com.alnevio.fund.data.model.authpwd;

import java.io.Serializable;

public class ForgetPwdInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int autoid;
    private String phone;

    public int getAutoid() {
        return autoid;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
