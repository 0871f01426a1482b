/*
 * Carries a loan home page snapshot: the credit limit and used limit; the current order's amount,
 * status text, hours and deadline; a list of UserApply records; an int rp; a status code; an
 * expiry time; an available fund amount; and a repaid-loan count. Every value is stored and
 * returned as given, with nothing derived.
 */
package com.alnevio.fund.data.model.loan;

import java.io.Serializable;
import java.util.List;

public class LoanHomePageInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * limit and usedLimit are independent. No remaining amount is computed here, and nothing keeps
     * usedLimit at or below limit.
     */
    private double limit;
    private double orderamount;
    /**
     * Two status values coexist, this text and the int status below, and no code here links them.
     */
    private String orderstatus;
    /**
     * hours, deadlinedate and expireTime are kept as strings and never parsed here.
     */
    private String hours;
    private double usedLimit;
    private String deadlinedate;
    /**
     * Null until set. The getter returns this same list reference, so changes made through it
     * change this object.
     */
    private List<UserApply> userApplyList;
    private int rp;
    private int status;
    private String expireTime;

    private double availableExperimentalFund;  // 可用债权基金

    private int count;                        //偿还完贷款计数


    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public int getRp() {
        return rp;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }


    public double getUsedLimit() {
        return usedLimit;
    }

    public void setUsedLimit(double usedLimit) {
        this.usedLimit = usedLimit;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getDeadlinedate() {
        return deadlinedate;
    }

    public void setDeadlinedate(String deadlinedate) {
        this.deadlinedate = deadlinedate;
    }

    public double getOrderamount() {
        return orderamount;
    }

    public void setOrderamount(double orderamount) {
        this.orderamount = orderamount;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public List<UserApply> getUserApplyList() {
        return userApplyList;
    }

    public void setUserApplyList(List<UserApply> userApplyList) {
        this.userApplyList = userApplyList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAvailableExperimentalFund() {
        return availableExperimentalFund;
    }

    public void setAvailableExperimentalFund(double availableExperimentalFund) {
        this.availableExperimentalFund = availableExperimentalFund;
    }

}
