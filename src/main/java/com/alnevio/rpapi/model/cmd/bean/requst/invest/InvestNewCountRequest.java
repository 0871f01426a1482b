package com.alnevio.rpapi.model.cmd.bean.requst.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 新投资记录状态请求
 */
public class InvestNewCountRequest extends BaseEntity {
    @SerializedName("type")
    private int type;

    @SerializedName("timing")
    private long timing;

    public void setType(int type) {
        this.type = type;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }
}
