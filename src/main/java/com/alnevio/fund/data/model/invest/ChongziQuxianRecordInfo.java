package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 充值/取现记录
 */
public class ChongziQuxianRecordInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("auto_id")
    private long autoId;
    private String title;
    @SerializedName("status")
    private String trasnsTxt;
    @SerializedName("status_code")
    private int type;
    private double amount;
    @SerializedName("time")
    private String trasnsTime;
    private String reason;

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrasnsTxt() {
        return trasnsTxt;
    }

    public void setTrasnsTxt(String trasnsTxt) {
        this.trasnsTxt = trasnsTxt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTrasnsTime() {
        return trasnsTime;
    }

    public void setTrasnsTime(String trasnsTime) {
        this.trasnsTime = trasnsTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
