/*
 * Extends the invest success response with a string result code plus failure message and reason
 * fields; isFail is true only for the codes "13" and "14".
 */
package com.alnevio.rpapi.model.cmd.bean.response.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.google.gson.annotations.SerializedName;

public class VerifyRechargeResponse extends InvestSuccessResponse {
    @SerializedName("result_code")
    private String resultCode;

    @SerializedName("fail_msg")
    private String failMsg;

    @SerializedName("fail_reason")
    private String failReason;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public boolean isFail() {

        // With the constants on the left, a null resultCode yields false instead of a
        // NullPointerException; any other code counts as not failed here.
        return "13".equals(resultCode) || "14".equals(resultCode);
    }
}
