/*
 * Serializable holder of a binded flag and a bankcardnotail string with bare accessors and no
 * checks, so an unset instance reports false and null.
 */
package com.alnevio.fund.data.model.authpwd;

import java.io.Serializable;

public class ForgetPwdStepTwoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean binded;

    private String bankcardnotail;

    public boolean isBinded() {
        return binded;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    public String getBankcardnotail() {
        return bankcardnotail;
    }

    public void setBankcardnotail(String bankcardnotail) {
        this.bankcardnotail = bankcardnotail;
    }

}
