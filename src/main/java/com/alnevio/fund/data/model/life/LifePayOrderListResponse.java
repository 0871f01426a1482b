package com.alnevio.fund.data.model.life;

import java.io.Serializable;
import java.util.ArrayList;

public class LifePayOrderListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pageIndex;
    private int pageSize;
    private int totalRecords;
    private double rpAssetAmout;
    private String rpButtonTitle;
    private double unrepaymentAmount;
    private ArrayList<RpPayRecordInfo> list;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public double getRpAssetAmout() {
        return rpAssetAmout;
    }

    public void setRpAssetAmout(double rpAssetAmout) {
        this.rpAssetAmout = rpAssetAmout;
    }

    public void setRpButtonTitle(String rpButtonTitle) {
        this.rpButtonTitle = rpButtonTitle;
    }

    public double getUnrepaymentAmount() {
        return unrepaymentAmount;
    }

    public void setUnrepaymentAmount(double unrepaymentAmount) {
        this.unrepaymentAmount = unrepaymentAmount;
    }

    public ArrayList<RpPayRecordInfo> getList() {
        return list;
    }

    public void setList(ArrayList<RpPayRecordInfo> list) {
        this.list = list;
    }
}
