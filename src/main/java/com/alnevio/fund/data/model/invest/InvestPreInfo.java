/*
 * Serializable set of five boolean flags, each false until set and read independently. Two of the
 * names, paypwdstep and sinacardstep, also appear in FinancePrepareStepInfo, but nothing connects
 * the two classes.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class InvestPreInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private boolean ecocardstep;
    private boolean paypwdstep;
    /**
     * Unlike the other four flags, this name has no step suffix. Any name-based mapper needs the
     * key realname exactly as written.
     */
    private boolean realname;
    private boolean sinacardstep;
    private boolean withdrawstep;

    public boolean isSinacardstep() {
        return this.sinacardstep;
    }

    public void setSinacardstep(boolean sinacardstep) {
        this.sinacardstep = sinacardstep;
    }

    public boolean isEcocardstep() {
        return this.ecocardstep;
    }

    public void setEcocardstep(boolean ecocardstep) {
        this.ecocardstep = ecocardstep;
    }

    public boolean isPaypwdstep() {
        return this.paypwdstep;
    }

    public void setPaypwdstep(boolean paypwdstep) {
        this.paypwdstep = paypwdstep;
    }

    public boolean isRealname() {
        return this.realname;
    }

    public void setRealname(boolean realname) {
        this.realname = realname;
    }

    public boolean isWithdrawstep() {
        return this.withdrawstep;
    }

    public void setWithdrawstep(boolean withdrawstep) {
        this.withdrawstep = withdrawstep;
    }
}
