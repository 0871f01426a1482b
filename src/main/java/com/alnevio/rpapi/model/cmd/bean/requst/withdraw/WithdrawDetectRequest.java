/*
 * Amount-check request for a withdrawal, sending the amount as a String, a "way" code and a card
 * id. The setters store values exactly as given.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 提现接口金额验证请求
 */
public class WithdrawDetectRequest extends BaseEntity {

	/**
	 * 提现金额
	 */
    @SerializedName("amount")
    private String amount;

	/**
	 * 判断是资金转账还是用户提现
	 */
    @SerializedName("way")
    private int way;

	/**
	 * 卡id
	 */
    @SerializedName("cardId")
    private long cardId;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getWay() {
		return way;
	}

	/**
	 * Stored as given; nothing here limits which int codes are allowed.
	 */
	public void setWay(int way) {
		this.way = way;
	}

	public long getCardId() {
		return cardId;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}
}
