package com.alnevio.rpapi.model.cmd.bean.response.fund;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 资金流水的筛选类型
 */
public class FundFilterTypeEntity extends BaseEntity {

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;
}
