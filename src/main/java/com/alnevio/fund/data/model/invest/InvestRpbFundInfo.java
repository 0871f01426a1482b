/*
 * Plain serializable bean for transfer-in and transfer-out data: the rp value, the rp value and
 * fund share per unit, the yield rate, a share link and a list of FundDetailInfo entries. No
 * method derives one value from another, and each getter returns what its setter stored.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

// 人品宝转入转出 信息
public class InvestRpbFundInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int rp;// 人品值
    private int rpUnit;// 人品单位人品值
    private double fundRpb;// 人品单位份额
    private double rate;// 收益率
    private String rpUrl;// 分享链接

    /**
     * Holds whatever list was set, which may be null, so check it before iterating.
     */
    private List<FundDetailInfo> list;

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

    public List<FundDetailInfo> getList() {
        return list;
    }

    public void setList(List<FundDetailInfo> list) {
        this.list = list;
    }

}
