package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class IdentityAuthInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String realname;
    private String identity;
    private String cardno;
    private int have;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }
}
