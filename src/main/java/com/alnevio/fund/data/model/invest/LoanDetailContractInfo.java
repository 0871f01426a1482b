package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 借款合同
 */
public class LoanDetailContractInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("autoid")
    private long autoId;
    @SerializedName("contractno")
    private String contractNo;
    private String amount;

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
