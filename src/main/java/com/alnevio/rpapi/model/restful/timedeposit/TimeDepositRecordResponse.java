package com.alnevio.rpapi.model.restful.timedeposit;

import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 定期投资记录列表
 */
public class TimeDepositRecordResponse extends RestfulResponse {

    @SerializedName(value = "total")
    private int total;
    @SerializedName(value = "investRecordList")
    private List<InvestRecordListEntity> investRecordList;

    public int getTotal() {
        return total;
    }

    public List<InvestRecordListEntity> getInvestRecordList() {
        return investRecordList;
    }
}
