/*
 * Serializable holder of a tip text and two ints, lock and remain, with bare accessors; an unset
 * instance reports null, 0 and 0.
 */
package com.alnevio.fund.data.model.authpwd;

import java.io.Serializable;

/**
 * 交易密码错误锁定
 */
public class AuthPwdLockInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tip;

    private int lock;

    private int remain;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }
}
