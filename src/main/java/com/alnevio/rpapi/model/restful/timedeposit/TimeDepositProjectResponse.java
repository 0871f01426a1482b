/*
 * Time-deposit listing response: a record count, the total invested capital and the project rows,
 * bound by Gson next to whatever RestfulResponse carries.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeDepositProjectResponse extends RestfulResponse {


    /**
     * total : 20 投资记录总数
     * totalCapital : 5000.00 投资总金额
     * investProjectList : [{"id":2,"timingRate":"7.5","timingInterval":30,"haveCastPercent":50,"timingAttr":"新手项目","canBuy":true},{"id":3,"timingRate":"7.5","timingInterval":30,"haveCastPercent":50,"timingAttr":"预约项目","canBuy":false},{"id":4,"timingRate":"7.5","timingInterval":30,"haveCastPercent":50,"timingAttr":"天天项目","canBuy":true},{"id":5,"timingRate":"7.5","timingInterval":30,"haveCastPercent":50,"timingAttr":"热销项目","canBuy":false}]
     */

    @SerializedName(value = "total")
    private int total;
    /**
     * Parsed as a double, so 5000.00 arrives as 5000.0; format to two decimals for display.
     */
    @SerializedName(value = "totalCapital")
    private double totalCapital;
    /**
     * Null rather than empty when the key is missing, so check before iterating; each element is
     * an InvestProjectListEntity bound from the row objects.
     */
    @SerializedName(value = "investProjectList")
    private List<InvestProjectListEntity> investProjectList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTotalCapital() {
        return totalCapital;
    }

    public void setTotalCapital(double totalCapital) {
        this.totalCapital = totalCapital;
    }

    public List<InvestProjectListEntity> getInvestProjectList() {
        return investProjectList;
    }

    public void setInvestProjectList(List<InvestProjectListEntity> investProjectList) {
        this.investProjectList = investProjectList;
    }

}
