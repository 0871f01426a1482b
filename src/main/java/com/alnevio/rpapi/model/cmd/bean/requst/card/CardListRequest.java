package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 银行卡列表请求
 */
public class CardListRequest extends BaseEntity {

    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_WITHDRAW = 2;

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
