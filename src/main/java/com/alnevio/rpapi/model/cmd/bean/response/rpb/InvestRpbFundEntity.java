/*
 * Serializable Gson model combining scalar figures (the ints rp and rpUnit, the doubles fundRpb
 * and rate, an image URL string and a total) with a list of FundDetailEntity records. Those
 * records are Serializable too, so the whole object can go through java.io serialization.
 */
package com.alnevio.rpapi.model.cmd.bean.response.rpb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvestRpbFundEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("rp")
    private int rp;
    @SerializedName("rpunit")
    private int rpUnit;
    @SerializedName("fundrpb")
    private double fundRpb;
    @SerializedName("rate")
    private double rate;
    /**
     * The JSON key levelImgCurr is stored under the field name rpUrl.
     */
    @SerializedName("levelImgCurr")
    private String rpUrl;
    /**
     * total has a getter but no setter, so only deserialization fills it. It is read from JSON on
     * its own and is not computed from the size of list.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("list")
    private List<FundDetailEntity> list;

    public int getRp() {
        return rp;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }

    public int getRpUnit() {
        return rpUnit;
    }

    public void setRpUnit(int rpUnit) {
        this.rpUnit = rpUnit;
    }

    public double getFundRpb() {
        return fundRpb;
    }

    public void setFundRpb(double fundRpb) {
        this.fundRpb = fundRpb;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getRpUrl() {
        return rpUrl;
    }

    public void setRpUrl(String rpUrl) {
        this.rpUrl = rpUrl;
    }

    public List<FundDetailEntity> getList() {
        return list;
    }

    public void setList(List<FundDetailEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }
}
