package com.alnevio.fund.data.model.finance;

import java.io.Serializable;

public class BankCardPersonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String realName;
    private String certNo;
    private String phone;
    private int have;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }
}
