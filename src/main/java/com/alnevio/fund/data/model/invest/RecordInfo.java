package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 资金流水记录
 */
public class RecordInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("trans_txt")
    private String trasnsTxt;
    @SerializedName("trans_time")
    private String trasnsTime;
    private double amount;
    private double balance;
    private int state;
    private String subtext;

    public String getTrasnsTxt() {
        return trasnsTxt;
    }

    public void setTrasnsTxt(String trasnsTxt) {
        this.trasnsTxt = trasnsTxt;
    }

    public String getTrasnsTime() {
        return trasnsTime;
    }

    public void setTrasnsTime(String trasnsTime) {
        this.trasnsTime = trasnsTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }
}
