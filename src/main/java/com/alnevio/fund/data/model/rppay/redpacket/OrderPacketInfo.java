/*
 * Holds a bill's red-packet list parsed from JSON. @SerializedName maps tipName, myCouponListUrl
 * and couponList onto these fields, and each coupon becomes an RpPayedget.
 */
package com.alnevio.fund.data.model.rppay.redpacket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 账单红包列表信息
 */
public class OrderPacketInfo {

    @SerializedName("tipName")
    public String tipsName;

    @SerializedName("myCouponListUrl")
    public String myPacketUrl;

    /**
     * Null when couponList is absent from the JSON.
     */
    @SerializedName("couponList")
    public List<RpPayedget> packetList;

    public void setMyPacketUrl(String myPacketUrl) {
        this.myPacketUrl = myPacketUrl;
    }

    public void setPacketList(List<RpPayedget> packetList) {
        this.packetList = packetList;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }
}
