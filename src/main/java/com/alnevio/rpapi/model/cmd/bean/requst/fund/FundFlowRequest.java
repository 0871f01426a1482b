package com.alnevio.rpapi.model.cmd.bean.requst.fund;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 资金流水请求
 */
public class FundFlowRequest extends BaseEntity {
    @SerializedName("trans_type")
    private int transType;

    @SerializedName("page_no")
    private int pageNo;

    @SerializedName("page_size")
    private int pageSize;

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
