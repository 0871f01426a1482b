/*
 * Serializable earnings summary: three doubles (pot, rpb and total) plus a per-day list of
 * DayEarnInfo. The totals are stored as received and not summed from the list or from each other.
 */
package com.alnevio.fund.data.model.invest;

import com.alnevio.fund.data.model.loan.DayEarnInfo;

import java.io.Serializable;
import java.util.List;

public class InvestEarnInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Null until set. When serialized, the list and its DayEarnInfo elements must be Serializable.
     */
    private List<DayEarnInfo> dayList;
    private double earnpot;
    private double earnrpb;
    /**
     * Not recomputed from earnpot and earnrpb, so it can disagree with their sum if the source
     * does.
     */
    private double earntotal;

    public double getEarnpot() {
        return this.earnpot;
    }

    public void setEarnpot(double earnpot) {
        this.earnpot = earnpot;
    }

    public double getEarnrpb() {
        return this.earnrpb;
    }

    public void setEarnrpb(double earnrpb) {
        this.earnrpb = earnrpb;
    }

    public double getEarntotal() {
        return this.earntotal;
    }

    public void setEarntotal(double earntotal) {
        this.earntotal = earntotal;
    }

    public List<DayEarnInfo> getDayList() {
        return this.dayList;
    }

    public void setDayList(List<DayEarnInfo> dayList) {
        this.dayList = dayList;
    }
}
