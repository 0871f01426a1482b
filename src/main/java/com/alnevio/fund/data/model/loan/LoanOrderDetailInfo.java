/*
 * Describes one loan order: its id, credit amount and date, remaining installments, remaining
 * amount and fee, deadline, current payment id, the list of repayment entries and the
 * current-period repayment plan. The class only stores and returns these values and does no
 * arithmetic. It keeps no link between the list, the current plan and currPaymentId, and it does
 * not implement Serializable.
 */
package com.alnevio.fund.data.model.loan;

import java.util.List;

public class LoanOrderDetailInfo {

    private String autoId;
    private double creditAmount;
    /**
     * The installment count as given; it is not recomputed from the repayment list size.
     */
    private int remainDivideTimes;
    private String creditDate;
    /**
     * No check keeps remainAmount at or below creditAmount, and remainFee is held apart rather
     * than added in.
     */
    private double remainAmount;
    private double remainFee;
    private String deadlineDate;
    private String currPaymentId;
    /**
     * The getter returns this same list reference, so edits through it change this order.
     */
    private List<LoanRepaymentListInfo> repaymenList;
    //当期还款计划
    private RepaymentPlanInfo currRepaymentPlanInfo;

    public String getAutoId() {
        return autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public int getRemainDivideTimes() {
        return remainDivideTimes;
    }

    public void setRemainDivideTimes(int remainDivideTimes) {
        this.remainDivideTimes = remainDivideTimes;
    }

    public String getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(String creditDate) {
        this.creditDate = creditDate;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public double getRemainFee() {
        return remainFee;
    }

    public void setRemainFee(double remainFee) {
        this.remainFee = remainFee;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getCurrPaymentId() {
        return currPaymentId;
    }

    public void setCurrPaymentId(String currPaymentId) {
        this.currPaymentId = currPaymentId;
    }

    public List<LoanRepaymentListInfo> getRepaymenList() {
        return repaymenList;
    }

    public void setRepaymenList(List<LoanRepaymentListInfo> repaymenList) {
        this.repaymenList = repaymenList;
    }

    public RepaymentPlanInfo getCurrRepaymentPlanInfo() {
        return currRepaymentPlanInfo;
    }

    public void setCurrRepaymentPlanInfo(RepaymentPlanInfo currRepaymentPlanInfo) {
        this.currRepaymentPlanInfo = currRepaymentPlanInfo;
    }
}
