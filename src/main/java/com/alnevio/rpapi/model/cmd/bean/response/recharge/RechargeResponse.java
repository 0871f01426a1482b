/*
 * Extends the invest success response with an order number, a ticket and a string result code. Two
 * checks compare that code to fixed values, "2" for isSuccess and "3" for isRequireVerify, so at
 * most one holds and a null code satisfies neither.
 */
package com.alnevio.rpapi.model.cmd.bean.response.recharge;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.google.gson.annotations.SerializedName;

public class RechargeResponse extends InvestSuccessResponse {

    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("ticket")
    private String ticket;

    @SerializedName("result_code")
    private String result_code;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTicket() {
        return ticket;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getResultCode() {
        return result_code;
    }

    public void setResultCode(String result_code) {
        this.result_code = result_code;
    }

    public boolean isSuccess() {

        // With the literal on the left, a null code returns false instead of throwing.
        return "2".equals(result_code);
    }

    /**
     * 是否需要Verify
     */
    public boolean isRequireVerify() {

        return "3".equals(result_code);
    }
}
