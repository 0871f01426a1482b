/*
 * Holds the confirm-payment response. It carries the order fields inherited from LifePayOrderInfo,
 * plus a coupon list, a tip name and a coupon-list URL, all stored and returned as given.
 */
package com.alnevio.fund.data.model.life;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 确认支付Info
 */
public class RpPaySubmitInfo extends LifePayOrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Gson fills each field from the JSON key named in its annotation. The Java field can be
	 * renamed freely, but changing the annotation value breaks parsing.
	 */
	@SerializedName(value = "couponPayItemList")
	private List<CouponPayInfo> couponList;
	@SerializedName(value = "tipName")
	private String tipsName;
	@SerializedName(value = "myCouponListUrl")
	private String myPacketUrl;
	public List<CouponPayInfo> getCouponList() {
		return couponList;
	}
	public void setCouponList(List<CouponPayInfo> couponList) {
		this.couponList = couponList;
	}
	public String getTipsName() {
		return tipsName;
	}
	public void setTipsName(String tipsName) {
		this.tipsName = tipsName;
	}
	public String getMyPacketUrl() {
		return myPacketUrl;
	}
	public void setMyPacketUrl(String myPacketUrl) {
		this.myPacketUrl = myPacketUrl;
	}
	
}
