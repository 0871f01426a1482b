package com.alnevio.fund.data.model.loan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的借款
 */
public class MyLoanListInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("autoid")
    private String autoId;
    @SerializedName("orderno")
    private String orderNo;
    @SerializedName("productname")
    private String productName;
    private String status;
    @SerializedName("creditamount")
    private double creditAmount;
    @SerializedName("creditdate")
    private String creditDate;
    @SerializedName("newbalance")
    private double newBalance;
    @SerializedName("dividetimes")
    private int divideTimes;
    @SerializedName("payeddividetimes")
    private int paidDivideTimes;
    @SerializedName("gapday")
    private int gapDays;
    @SerializedName("expiredate")
    private String expireDate;
    private String time;
    @SerializedName("starttime")
    private long startTime;
    private int issina;

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setCreditDate(String creditDate) {
        this.creditDate = creditDate;
    }

    public double getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(double newBalance) {
        this.newBalance = newBalance;
    }

    public int getDivideTimes() {
        return divideTimes;
    }

    public void setDivideTimes(int divideTimes) {
        this.divideTimes = divideTimes;
    }

    public int getPaidDivideTimes() {
        return paidDivideTimes;
    }

    public void setPaidDivideTimes(int paidDivideTimes) {
        this.paidDivideTimes = paidDivideTimes;
    }

    public int getGapDays() {
        return gapDays;
    }

    public void setGapDays(int gapDays) {
        this.gapDays = gapDays;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setIssina(int issina) {
        this.issina = issina;
    }

    public int isIssina() {
        return issina;
    }
}
