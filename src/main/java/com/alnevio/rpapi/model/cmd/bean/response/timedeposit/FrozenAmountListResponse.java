package com.alnevio.rpapi.model.cmd.bean.response.timedeposit;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 冻结资金列表
 */
public class FrozenAmountListResponse extends BaseEntity {

    @SerializedName("total")
    private int total;

    @SerializedName("frozenList")
    private List<FrozenItemEntity> frozenList;

    public int getTotal() {
        return total;
    }

    public List<FrozenItemEntity> getFrozenList() {
        return frozenList;
    }
}
