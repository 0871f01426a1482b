/*
 * Withdrawal command request. The outer object carries an "ensign" string, and its
 * CmdRequestEntity type parameter names the nested WithDrawRequestCmdData, which holds the amount,
 * time interval, signature and card id.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 提现申请请求
 */
public class WithDrawRequest extends CmdRequestEntity<WithDrawRequest.WithDrawRequestCmdData> {


    @SerializedName("ensign")
    private String ensign;

	public String getEnsign() {
		return ensign;
	}

	public void setEnsign(String ensign) {
		this.ensign = ensign;
	}

	/**
	 * Non-static inner class, so code that creates one directly needs an enclosing
	 * WithDrawRequest, as in request.new WithDrawRequestCmdData().
	 */
	public class WithDrawRequestCmdData extends BaseEntity {
		/**
		 * 提现金额
		 */
		@SerializedName("amount")
		private String amount;
		/**
		 * 提现时间间隔
		 */
		@SerializedName("timeInterval")
		private long timeInterval;
		/**
		 * 签名
		 */
		@SerializedName("sign")
		private String sign;
		/**
		 * 提现银行卡id
		 */
		@SerializedName("cardId")
		private long cardId;

		public String getAmount() {
			return amount;
		}

		/**
		 * The amount is kept as a String, so whatever text the caller passes is sent unchanged,
		 * with no parsing or rounding.
		 */
		public void setAmount(String amount) {
			this.amount = amount;
		}

		public long getTimeInterval() {
			return timeInterval;
		}

		public void setTimeInterval(long timeInterval) {
			this.timeInterval = timeInterval;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public long getCardId() {
			return cardId;
		}

		public void setCardId(long cardId) {
			this.cardId = cardId;
		}

	}

}
