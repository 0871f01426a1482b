/*
 * One investment record bound by Gson: an int id plus the amount and the remaining-days label,
 * both kept as display text.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.google.gson.annotations.SerializedName;

public class InvestRecordListEntity {

    /**
     * autoId : 1,投资记录ID
     * investAmount : 200.00, 投资金额
     * remainDaysText : 预计到期时间
     */

    @SerializedName(value = "autoId")
    private int autoId;
    /**
     * Text like "200.00" keeps its two decimals for display but must be parsed before any
     * arithmetic.
     */
    @SerializedName(value = "investAmount")
    private String investAmount;
    @SerializedName(value = "remainDaysText")
    private String remainDaysText;

    public int getAutoId() {
        return autoId;
    }

    public void setAutoId(int autoId) {
        this.autoId = autoId;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getRemainDaysText() {
        return remainDaysText;
    }

    public void setRemainDaysText(String remainDaysText) {
        this.remainDaysText = remainDaysText;
    }
}
