package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 出借人
 */
public class RpbInvestorEntity extends BaseEntity {

    @SerializedName("id")
    public String id;

    @SerializedName("amount")
    public String amount;
}
