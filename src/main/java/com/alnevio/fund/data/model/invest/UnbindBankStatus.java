/*
 * Unbind status of a bank card plus a separate T1 balance. unBind and state start at 1 and balance
 * at 0, so an unset object reports unBind 1 and a state that the field comment reads as not
 * opened.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 是否可解绑，若不可解绑，则是T1单独余额
 *
 */
public class UnbindBankStatus implements Serializable {

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUnBind() {
        return unBind;
    }

    public void setUnBind(int unBind) {
        this.unBind = unBind;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    private static final long serialVersionUID = 1L;

    private int unBind = 1;//是否可解绑
    private double balance;//T1独立余额
    private int state = 1;//1未开通 2:未授权,0:已开通
}
