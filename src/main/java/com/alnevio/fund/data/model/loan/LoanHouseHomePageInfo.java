/*
 * Holds the house-loan home page figures: total loans issued, loanable amount, total scrap value,
 * three int flags and four display texts. The texts start with fixed Chinese defaults and keep
 * them unless a setter replaces them. The numbers and flags start at 0.
 */
package com.alnevio.fund.data.model.loan;

import java.io.Serializable;

public class LoanHouseHomePageInfo implements Serializable {
    /**
     * Fixed at 1 so objects serialized before a field change still load; fields missing from the
     * stream take their defaults.
     */
    private static final long serialVersionUID = 1L;

    private double totalLoanAmount;     // 累计放款
    private double loanableAmount;      // 可用额度
    /**
     * These three flags are ints, not booleans, and no range is enforced, so any int can be stored
     * and returned.
     */
    private int hasLoanExpire;          // 是否有到期贷款
    private int hasBillOverdue;         // 是否有逾期账单
    private int hasImportCreditData;    // 是否已经有信用卡数据
    /**
     * Independent of totalLoanAmount and loanableAmount; nothing here sums or cross-checks these
     * amounts.
     */
    private double totalScrapValue;     // 总报废基金


    /**
     * These defaults are set at construction. A setter call replaces them, and passing null stores
     * null because the getters have no fallback.
     */
    private String advantage1Desc = "上门服务，一天到款";
    private String advantage2Desc = "随借随还、等额本息";
    private String rateDe = "利息率12%-16%";
    /**
     * rateDe and loanDesc are display text only; the rate and amount range inside them are never
     * parsed or used in any calculation here.
     */
    private String loanDesc = "额度5-100万";

    /**
     * 总报废基金
     *
     * @return
     */
    public double getTotalScrapValue() {
        return totalScrapValue;
    }

    public void setTotalScrapValue(double totalScrapValue) {
        this.totalScrapValue = totalScrapValue;
    }

    /**
     * 累计放款
     *
     * @return
     */
    public double getTotalLoanAmount() {
        return totalLoanAmount;
    }

    /**
     * 累计放款
     *
     * @param totalLoanAmount
     */
    public void setTotalLoanAmount(double totalLoanAmount) {
        this.totalLoanAmount = totalLoanAmount;
    }

    /**
     * 可用额度
     *
     * @return
     */
    public double getLoanableAmount() {
        return loanableAmount;
    }

    /**
     * 可用额度
     *
     * @param loanableAmount
     */
    public void setLoanableAmount(double loanableAmount) {
        this.loanableAmount = loanableAmount;
    }

    /**
     * 是否有到期贷款
     *
     * @return
     */
    public int getHasLoanExpire() {
        return hasLoanExpire;
    }

    /**
     * 是否有到期贷款
     *
     * @param hasLoanExpire
     */
    public void setHasLoanExpire(int hasLoanExpire) {
        this.hasLoanExpire = hasLoanExpire;
    }

    /**
     * 是否有逾期账单
     *
     * @return
     */
    public int getHasBillOverdue() {
        return hasBillOverdue;
    }

    /**
     * 是否有逾期账单
     *
     * @param hasBillOverdue
     */
    public void setHasBillOverdue(int hasBillOverdue) {
        this.hasBillOverdue = hasBillOverdue;
    }

    /**
     * 是否已经导入过信用卡数据
     *
     * @return
     */
    public int getHasImportCreditData() {
        return hasImportCreditData;
    }

    /**
     * 是否已经导入过信用卡数据
     *
     * @param hasImportCreditData
     */
    public void setHasImportCreditData(int hasImportCreditData) {
        this.hasImportCreditData = hasImportCreditData;
    }

    /**
     * 获取界面文案
     *
     * @return
     */
    public String getAdvantage1Desc() {
        return advantage1Desc;
    }

    /**
     * 设置界面文案
     *
     * @param advantage1Desc
     */
    public void setAdvantage1Desc(String advantage1Desc) {
        this.advantage1Desc = advantage1Desc;
    }

    /**
     * 获取界面文案
     *
     * @return
     */
    public String getAdvantage2Desc() {
        return advantage2Desc;
    }

    /**
     * 设置界面文案
     *
     * @param advantage2Desc
     */
    public void setAdvantage2Desc(String advantage2Desc) {
        this.advantage2Desc = advantage2Desc;
    }

    /**
     * 获取界面文案
     *
     * @return
     */
    public String getRateDe() {
        return rateDe;
    }

    /**
     * 设置界面文案
     *
     * @param rateDe
     */
    public void setRateDe(String rateDe) {
        this.rateDe = rateDe;
    }

    /**
     * 获取界面文案
     *
     * @return
     */
    public String getLoanDesc() {
        return loanDesc;
    }

    /**
     * 设置界面文案
     *
     * @param loanDesc
     */
    public void setLoanDesc(String loanDesc) {
        this.loanDesc = loanDesc;
    }
}
