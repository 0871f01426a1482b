/*
 * Carries three independent boolean step flags, each false until set. Unlike most models here, it
 * does not implement Serializable.
 */
package com.alnevio.fund.data.model.finance;

public class FinancePrepareStepInfo {
    private boolean bankcardstep;
    private boolean paypwdstep;
    private boolean sinacardstep;

    public boolean isBankcardstep() {
        return this.bankcardstep;
    }

    public void setBankcardstep(boolean bankcardstep) {
        this.bankcardstep = bankcardstep;
    }

    public boolean isPaypwdstep() {
        return this.paypwdstep;
    }

    public void setPaypwdstep(boolean paypwdstep) {
        this.paypwdstep = paypwdstep;
    }

    public boolean isSinacardstep() {
        return this.sinacardstep;
    }

    public void setSinacardstep(boolean sinacardstep) {
        this.sinacardstep = sinacardstep;
    }
}
