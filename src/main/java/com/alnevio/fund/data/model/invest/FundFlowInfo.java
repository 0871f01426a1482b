package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class FundFlowInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private double totalAssets;
    private double rpbAssets;
    private double potAssets;
    private double financeFund;
    private String financeFundDetails;

    public double getTotalAssets() {
        return totalAssets;
    }

    public double getRpbAssets() {
        return rpbAssets;
    }

    public double getPotAssets() {
        return potAssets;
    }

    public double getFinanceFund() {
        return financeFund;
    }

    public String getFinanceFundDetails() {
        return financeFundDetails;
    }
}
