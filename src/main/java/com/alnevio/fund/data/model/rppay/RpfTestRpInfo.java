/*
 * Plain Gson model with two ints, creditAmount and creditRank; unlike the other models here it
 * does not implement Serializable.
 */
package com.alnevio.fund.data.model.rppay;

import com.google.gson.annotations.SerializedName;

public class RpfTestRpInfo {
    /**
     * Each annotation repeats its field name, fixing the JSON key even if the field is renamed.
     */
    @SerializedName(value = "creditAmount")
    private int creditAmount;

    @SerializedName(value = "creditRank")
    private int creditRank;

    public int getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public int getCreditRank() {
        return creditRank;
    }

    public void setCreditRank(int creditRank) {
        this.creditRank = creditRank;
    }
}
