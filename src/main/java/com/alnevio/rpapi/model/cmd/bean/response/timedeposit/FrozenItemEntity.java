package com.alnevio.rpapi.model.cmd.bean.response.timedeposit;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 一笔冻结资金
 */
public class FrozenItemEntity extends BaseEntity {

    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("amount")
    private String amount;
    @SerializedName("remainDaysText")
    private String remainDaysText;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemainDaysText() {
        return remainDaysText;
    }
}
