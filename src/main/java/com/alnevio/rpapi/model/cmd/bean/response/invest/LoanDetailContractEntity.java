package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 借款合同
 */
public class LoanDetailContractEntity extends BaseEntity {

    @SerializedName("autoid")
    private long autoId;

    @SerializedName("contractno")
    private String contractNo;

    public long getAutoId() {
        return autoId;
    }

    public String getContractNo() {
        return contractNo;
    }
}
