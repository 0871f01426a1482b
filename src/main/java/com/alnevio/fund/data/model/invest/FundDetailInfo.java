package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundDetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("autoid")
    private long autoId;
    private String name;
    private String time;
    private String amount;
    @SerializedName("gapday")
    private String gapDay;

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
}
