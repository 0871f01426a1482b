package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 充值前校验请求
 */
public class ExpireCardRequest extends BaseEntity {
    @SerializedName("id")
    private int id;

    @SerializedName("amount")
    private String amount;

    public void setId(int id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
