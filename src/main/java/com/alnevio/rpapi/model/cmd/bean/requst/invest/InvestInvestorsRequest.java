package com.alnevio.rpapi.model.cmd.bean.requst.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 出借人列表请求
 */
public class InvestInvestorsRequest extends BaseEntity {
    @SerializedName("tenderId")
    private long tenderId;

    @SerializedName("pageNo")
    private int pageNo;

    @SerializedName("pageSize")
    private int pageSize;

    public void setTenderId(long tenderId) {
        this.tenderId = tenderId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
