/*
 * Serializable holder for three doubles: a total experimental fund, the part still available, and
 * a per-day earning. Each defaults to 0.0 and is set and read independently.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class ExpertimatalFundInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Nothing here ensures that the available amount is at most experimentalFund or non-negative.
     * The two are stored separately.
     */
    private double availableExperimentalFund;
    private double experimentalFund;
    /**
     * Stored as given; it is not computed from the two fund amounts.
     */
    private double experimentalFundDayEarn;

    public double getAvailableExperimentalFund() {
        return this.availableExperimentalFund;
    }

    public void setAvailableExperimentalFund(double availableExperimentalFund) {
        this.availableExperimentalFund = availableExperimentalFund;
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
