/*
 * Request for card configuration, sending a card id as "cardId" and a bank code under the
 * lower-case key "bankcode".
 */
package com.alnevio.rpapi.model.cmd.bean.requst.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 
  *
  * @description 卡配置基本信息请求
 */ 
public class WithdrawCardConfigRequest extends BaseEntity {

	/**
	 * 卡id
	 */
    @SerializedName("cardId")
    private long cardId;

	/**
	 * 银行代码
	 */
    @SerializedName("bankcode")
    private String bankCode;

	/**
	 * No validation is done here, and a card id that is never set is sent as 0.
	 */
	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankCode() {
        return bankCode;
    }

	public long getCardId() {
		return cardId;
	}
}
