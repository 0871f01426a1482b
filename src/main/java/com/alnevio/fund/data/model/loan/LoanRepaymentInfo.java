package com.alnevio.fund.data.model.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanRepaymentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String amount;
    private int months;
    private double fee;
    @SerializedName("month_fee")
    private double monthFee;
    @SerializedName("month_payment")
    private double monthPayment;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(double monthFee) {
        this.monthFee = monthFee;
    }

    public double getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(double monthPayment) {
        this.monthPayment = monthPayment;
    }
}
