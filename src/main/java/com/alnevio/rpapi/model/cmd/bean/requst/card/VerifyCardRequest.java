package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 绑卡验证请求；身份字段取自绑卡请求，已加密
 */
public class VerifyCardRequest extends BaseEntity {
    @SerializedName("realname")
    private String realname;

    @SerializedName("identity")
    private String identity;

    @SerializedName("card_no")
    private String cardNo;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("provice")
    private String provice;

    @SerializedName("city")
    private String city;

    @SerializedName("sms_code")
    private String smsCode;

    @SerializedName("ticket")
    private String ticket;

    @SerializedName("order_no")
    private String orderNo;

    @SerializedName("bindCardChannel")
    private int bindCardChannel;

    @SerializedName("ticket_id")
    private long ticketId;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBindCardChannel(int bindCardChannel) {
        this.bindCardChannel = bindCardChannel;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }
}
