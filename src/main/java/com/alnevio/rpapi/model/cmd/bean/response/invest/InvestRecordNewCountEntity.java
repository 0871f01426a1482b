package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 新投资记录的状态
 */
public class InvestRecordNewCountEntity extends BaseEntity {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
