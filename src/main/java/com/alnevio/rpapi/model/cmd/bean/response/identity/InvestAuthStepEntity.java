/*
 * Gson fills boolean step flags from lowercase keys, each false when its key is absent, and
 * isPreSuccess combines three of them into one readiness check.
 */
package com.alnevio.rpapi.model.cmd.bean.response.identity;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class InvestAuthStepEntity extends BaseEntity {

    @SerializedName("realname")
    private boolean realName;

    @SerializedName("paypwdstep")
    private boolean payPwdStep;

    @SerializedName("withdrawstep")
    private boolean withDrawStep;

    @SerializedName("ecocardstep")
    private boolean ecoCardStep;

    @SerializedName("sinacardstep")
    private boolean sinaCardStep;

    public boolean isSinaCardStep() {
        return sinaCardStep;
    }

    public void setSinaCardStep(boolean sinaCardStep) {
        this.sinaCardStep = sinaCardStep;
    }

    public boolean isEcoCardStep() {
        return ecoCardStep;
    }

    public void setEcoCardStep(boolean ecoCardStep) {
        this.ecoCardStep = ecoCardStep;
    }

    public boolean isPayPwdStep() {
        return payPwdStep;
    }

    public void setPayPwdStep(boolean payPwdStep) {
        this.payPwdStep = payPwdStep;
    }

    /**
     * Needs real name, pay password and withdraw all true; the eco card and sina card flags are
     * ignored, so true, true, false gives false whatever the card flags are.
     */
    public boolean isPreSuccess() {
        return realName && payPwdStep && withDrawStep;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public boolean isWithDrawStep() {
        return withDrawStep;
    }

    public void setWithDrawStep(boolean withDrawStep) {
        this.withDrawStep = withDrawStep;
    }
}
