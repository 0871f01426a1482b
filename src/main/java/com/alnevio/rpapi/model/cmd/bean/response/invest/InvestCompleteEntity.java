package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 投资或取现的进度：金额、总笔数与已完成笔数
 */
public class InvestCompleteEntity extends BaseEntity {

    @SerializedName("amount")
    private double amount;
    @SerializedName("total")
    private int total;
    @SerializedName("complete")
    private int complete;

    public double getAmount() {
        return amount;
    }

    /**
     * 已完成的比例，0到1
     */
    public double getPercent() {
        return complete * 1.0 / total;
    }

    public boolean isComplete() {
        return complete == total;
    }
}
