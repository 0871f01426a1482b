package com.alnevio.fund.data.model.authpwd;

import java.io.Serializable;

public class AuthPwdInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int result;
    private String tip;
    private String ensign;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getEnsign() {
        return ensign;
    }

    public void setEnsign(String ensign) {
        this.ensign = ensign;
    }
}
