package com.alnevio.fund.data.model.loan;

import java.io.Serializable;

public class LoanMonthFeeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int month;
    private double fee;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
