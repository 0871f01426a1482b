package com.alnevio.rpapi.model.cmd.bean.requst.fund;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 按类型筛选的资金流水请求
 */
public class FundFilterFlowRequest extends BaseEntity {
    @SerializedName("type")
    private int type;

    @SerializedName("pageNo")
    private int pageNo;

    @SerializedName("pageSize")
    private int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
