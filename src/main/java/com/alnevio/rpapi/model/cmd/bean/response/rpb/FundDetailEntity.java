/*
 * Serializable Gson model of one fund record: a numeric id, plus amount, name, time and gap-day
 * values kept as raw strings with no parsing.
 */
package com.alnevio.rpapi.model.cmd.bean.response.rpb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundDetailEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, unlike the string fields, so a missing autoid deserializes as 0 rather
     * than null.
     */
    @SerializedName("autoid")
    private long autoId;
    @SerializedName("amount")
    private String amount;
    @SerializedName("name")
    private String name;
    @SerializedName("time")
    private String time;
    @SerializedName("gapday")
    private String gapDay;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGapDay() {
        return gapDay;
    }

    public void setGapDay(String gapDay) {
        this.gapDay = gapDay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }
}
