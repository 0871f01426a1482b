/*
 * Holds progress flags and counts for a set of improvement tasks, as a plain Serializable bean
 * with no logic beyond getters and setters. Primitive fields start at 0 or false, so a fresh
 * object has every finish and overdue flag false, while isAddContact, the only String, starts
 * null.
 */
package com.alnevio.fund.data.model.credit;

import java.io.Serializable;

public class ImproveTaskInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A plain counter; nothing here rejects negative values.
     */
    private int accountNum;
    /**
     * Stored as a String rather than a boolean, so its truth test is left to callers and it may be
     * null.
     */
    private String isAddContact;
    private int contactCount;
    private boolean isUserQuestionUp;
    private boolean isDianShangFinish;
    private boolean isYunYingFinish;
    private boolean isCertNoFinish;
    /**
     * The overdue flags are kept apart from the finish flags; nothing here ties them, so one
     * object may hold both true.
     */
    private boolean isYunYingOverdue;
    private boolean isDianshangOverdue;
    private boolean isFinancialFinish;
    private boolean isFinancialOverdue;

    public int getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public String getIsAddContact() {
        return isAddContact;
    }

    public void setIsAddContact(String isAddContact) {
        this.isAddContact = isAddContact;
    }

    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    /**
     * Boolean accessors drop the is prefix: JavaBeans introspection sees property userQuestionUp,
     * while tools that read fields directly see isUserQuestionUp.
     */
    public boolean isUserQuestionUp() {
        return this.isUserQuestionUp;
    }

    public void setUserQuestionUp(boolean isUserQuestionUp) {
        this.isUserQuestionUp = isUserQuestionUp;
    }

    public boolean isDianShangFinish() {
        return isDianShangFinish;
    }

    public void setDianShangFinish(boolean isDianShangFinish) {
        this.isDianShangFinish = isDianShangFinish;
    }

    public boolean isYunYingFinish() {
        return isYunYingFinish;
    }

    public void setYunYingFinish(boolean isYunYingFinish) {
        this.isYunYingFinish = isYunYingFinish;
    }

    public boolean isCertNoFinish() {
        return isCertNoFinish;
    }

    public void setCertNoFinish(boolean isCertNoFinish) {
        this.isCertNoFinish = isCertNoFinish;
    }

    public boolean isYunYingOverdue() {
        return isYunYingOverdue;
    }

    public void setYunYingOverdue(boolean isYunYingOverdue) {
        this.isYunYingOverdue = isYunYingOverdue;
    }

    public boolean isDianshangOverdue() {
        return isDianshangOverdue;
    }

    public void setDianshangOverdue(boolean isDianshangOverdue) {
        this.isDianshangOverdue = isDianshangOverdue;
    }

    public boolean isFinancialFinish() {
        return isFinancialFinish;
    }

    public void setFinancialFinish(boolean isFinancialFinish) {
        this.isFinancialFinish = isFinancialFinish;
    }

    public boolean isFinancialOverdue() {
        return isFinancialOverdue;
    }

    public void setFinancialOverdue(boolean isFinancialOverdue) {
        this.isFinancialOverdue = isFinancialOverdue;
    }
}
