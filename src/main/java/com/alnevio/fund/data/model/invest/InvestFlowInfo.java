/*
 * Serializable snapshot of fund totals (total, pot, rpb, experimental) plus a per-day experimental
 * earning and a list of RecordInfo entries. Values are stored exactly as set, and none is derived
 * from the others or from the list.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

public class InvestFlowInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private double experimentalFund;
    private double experimentalFundDayEarn;
    /**
     * Holds the caller's list reference directly and may be null. For this object to serialize,
     * RecordInfo must be Serializable.
     */
    private List<RecordInfo> list;
    private double potFund;
    private double rpbFund;
    /**
     * Stored independently of potFund and rpbFund. Nothing here checks that they add up to it.
     */
    private double totalFund;

    public double getTotalFund() {
        return this.totalFund;
    }

    public void setTotalFund(double totalFund) {
        this.totalFund = totalFund;
    }

    public double getPotFund() {
        return this.potFund;
    }

    public void setPotFund(double potFund) {
        this.potFund = potFund;
    }

    public double getRpbFund() {
        return this.rpbFund;
    }

    public void setRpbFund(double rpbFund) {
        this.rpbFund = rpbFund;
    }

    public List<RecordInfo> getList() {
        return this.list;
    }

    public void setList(List<RecordInfo> list) {
        this.list = list;
    }

    public double getExperimentalFund() {
        return this.experimentalFund;
    }

    public void setExperimentalFund(double experimentalFund) {
        this.experimentalFund = experimentalFund;
    }

    public double getExperimentalFundDayEarn() {
        return this.experimentalFundDayEarn;
    }

    public void setExperimentalFundDayEarn(double experimentalFundDayEarn) {
        this.experimentalFundDayEarn = experimentalFundDayEarn;
    }
}
