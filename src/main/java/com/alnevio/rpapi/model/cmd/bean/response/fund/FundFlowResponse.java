/*
 * Carries a fund-flow response that Gson fills from JSON on top of CmdResponseEntity: a list of
 * UserBalancesResponse rows, three fund amounts as doubles, an int total, the experimental fund
 * figures and a picture URL string. Keys absent from the JSON leave numbers at 0 and references at
 * null; the accessors only read and write the fields.
 */
package com.alnevio.rpapi.model.cmd.bean.response.fund;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundFlowResponse extends CmdResponseEntity {

    /**
     * The key and the field both start with a capital U; the setter assigns it without this
     * because its parameter differs in case.
     */
    @SerializedName("UserBalances")
    private List<UserBalancesResponse> UserBalances;
    @SerializedName("fundall")
    private double fundall;
    @SerializedName("fundpot")
    private double fundpot;
    @SerializedName("fundrpb")
    private double fundrpb;

    /**
     * total and experimentalFund are ints, so Gson rejects a JSON value with a fraction for them,
     * while the fund amounts accept doubles.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("experimentalFundDayEarn")
    private double experimentalFundDayEarn;

    @SerializedName("experimentalFund")
    private int experimentalFund;
    
    @SerializedName("timeDepositPicUrl")
    private String timeDepositPicUrl;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getFundpot() {
        return fundpot;
    }

    public void setFundpot(double fundpot) {
        this.fundpot = fundpot;
    }

    public double getExperimentalFundDayEarn() {
        return experimentalFundDayEarn;
    }

    public void setExperimentalFundDayEarn(double experimentalFundDayEarn) {
        this.experimentalFundDayEarn = experimentalFundDayEarn;
    }

    public int getExperimentalFund() {
        return experimentalFund;
    }

    public void setExperimentalFund(int experimentalFund) {
        this.experimentalFund = experimentalFund;
    }

    public double getFundall() {
        return fundall;
    }

    public void setFundall(double fundall) {
        this.fundall = fundall;
    }

    public double getFundrpb() {
        return fundrpb;
    }

    public void setFundrpb(double fundrpb) {
        this.fundrpb = fundrpb;
    }

    public List<UserBalancesResponse> getUserBalances() {
        return UserBalances;
    }

    public void setUserBalances(List<UserBalancesResponse> userBalances) {
        UserBalances = userBalances;
    }

	public String getTimeDepositPicUrl() {
		return timeDepositPicUrl;
	}

	public void setTimeDepositPicUrl(String timeDepositPicUrl) {
		this.timeDepositPicUrl = timeDepositPicUrl;
	}
}
