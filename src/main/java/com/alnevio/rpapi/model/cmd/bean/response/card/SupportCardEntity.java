package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 支持的银行
 */
public class SupportCardEntity extends BaseEntity {

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("icon")
    private String icon;

    public String getBankName() {
        return bankName;
    }

    public String getIcon() {
        return icon;
    }
}
