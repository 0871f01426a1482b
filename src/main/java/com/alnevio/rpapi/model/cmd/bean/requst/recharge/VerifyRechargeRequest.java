package com.alnevio.rpapi.model.cmd.bean.requst.recharge;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 验证充值订单请求
 */
public class VerifyRechargeRequest extends BaseEntity {
    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("sms_code")
    private String smsCode;

    @SerializedName("ticket")
    private String ticket;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
