/*
 * Carries a user's credit and repayment figures, parsed by Gson with some fields renamed through
 * @SerializedName and a nested card-back statistics object. The CARD_TYPE constants list the
 * values creditType takes.
 */
package com.alnevio.fund.data.model.rppay.redpacket;

import com.alnevio.fund.data.model.rppay.index.CreditCardBackInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 还款相关信息
 */

public class RpPayCreditInfo implements Serializable {

    /**
     * Values for creditType, read from the creditAmountType key. When that key is missing,
     * creditType keeps CARD_TYPE_NORMAL, because Gson creates the object through its no-argument
     * constructor.
     */
    public static final int CARD_TYPE_NORMAL = 0;
    public static final int CARD_TYPE_GOLD = 1;
    public static final int CARD_TYPE_PLATINUM = 2;

    private static final long serialVersionUID = 1L;

    /**
     * The JSON key for this field is userAddress, not callTips.
     */
    @SerializedName("userAddress")
    private String callTips;

    /**
     * Parsed from the nested userConsumeInfo object, where missing title keys keep
     * CreditCardBackInfo's default captions. The field is null when that object is absent.
     */
    @SerializedName("userConsumeInfo")
    private CreditCardBackInfo cardBackInfo;

    /**
     * Has no annotation, so the JSON key is the field name itself. Renaming delayTitle, delayCount
     * or the amount fields changes which key Gson reads.
     */
    private String delayTitle;

    private int delayCount;

    @SerializedName("creditAmountType")
    private int creditType = CARD_TYPE_NORMAL;
    /**
     * 信用消费总金额
     */
    private double creditPayAmount;

    /**
     * 信用消费可用金额
     */
    private double creditPayAvailableAmount;

    /**
     * 用户待还款
     */
    private double repayAmount;

    private String repayButtonText;


    public int getCreditType() {
        return creditType;
    }

    public void setCreditType(int creditType) {
        this.creditType = creditType;
    }

    public String getCallTips() {
        return callTips;
    }

    public void setCallTips(String callTips) {
        this.callTips = callTips;
    }

    /**
     * The three amounts are binary doubles, so values such as 0.1 are not held exactly. Format
     * them to fixed decimals before showing them.
     */
    public double getCreditPayAmount() {
        return creditPayAmount;
    }

    public void setCreditPayAmount(double creditPayAmount) {
        this.creditPayAmount = creditPayAmount;
    }

    public double getCreditPayAvailableAmount() {
        return creditPayAvailableAmount;
    }

    public void setCreditPayAvailableAmount(double creditPayAvailableAmount) {
        this.creditPayAvailableAmount = creditPayAvailableAmount;
    }

    public int getDelayCount() {
        return delayCount;
    }

    public void setDelayCount(int delayCount) {
        this.delayCount = delayCount;
    }

    public String getDelayTitle() {
        return delayTitle;
    }

    public void setDelayTitle(String delayTitle) {
        this.delayTitle = delayTitle;
    }

    public double getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(double repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRepayButtonText() {
        return repayButtonText;
    }

    public void setRepayButtonText(String repayButtonText) {
        this.repayButtonText = repayButtonText;
    }

    public CreditCardBackInfo getCardBackInfo() {
        return cardBackInfo;
    }

    public void setCardBackInfo(CreditCardBackInfo cardBackInfo) {
        this.cardBackInfo = cardBackInfo;
    }

}
