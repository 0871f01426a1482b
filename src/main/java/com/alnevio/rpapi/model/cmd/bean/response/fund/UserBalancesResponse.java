package com.alnevio.rpapi.model.cmd.bean.response.fund;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 一条资金流水
 */
public class UserBalancesResponse extends BaseEntity {

    @SerializedName("trans_txt")
    private String transTxt;
    @SerializedName("trans_time")
    private String transTime;
    @SerializedName("amount")
    private double amount;
    @SerializedName("balance")
    private double balance;
    @SerializedName("state")
    private int state;

    public String getTransTxt() {
        return transTxt;
    }

    public String getTransTime() {
        return transTime;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public int getState() {
        return state;
    }
}
