package com.alnevio.fund.data.model.credit;

import java.io.Serializable;

public class RPCreditInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int rp;
    private double limit;
    private String phone;
    private String start;
    private String end;
    private String version;
    private String moreInfo;

    public int getRp() {
        return rp;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }
}
