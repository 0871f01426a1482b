/*
 * Response for a bank-card check that may call for rebinding. needReBindCard and rebindcardHintMsg
 * say whether to rebind and what to show, biz_code and biz_msg carry an identity-expiry result,
 * and cardInfo holds the card owner's details. The nested CardInfoEntity keeps its values as
 * received and decrypts the name, identity number, card number and mobile with RsaCipher and the
 * fixed key on each get call. Province and city are returned unchanged.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 
  *
  * @description 银行信息过期返回
 */
public class CardExpireResponse extends BaseEntity {

	/**
	 * 卡实名验证重新绑定（0：不需要重新绑定 1：需要重新绑定）
	 */
    @SerializedName("needReBindCard")
    private int needReBindCard;

	/**
	 * 卡实名验证重新绑定提示语
	 */
    @SerializedName("rebindcardHintMsg")
    private String rebindcardHintMsg;

	/**
	 * 银行信息
	 */
    @SerializedName("cardInfo")
    private CardInfoEntity cardInfo;

	/**
	 *身份证过期返回
	 */
	@SerializedName("biz_code")
	private int biz_code;
	/**
	 *身份证过期错误提示
	 */
	@SerializedName("biz_msg")
	private String biz_msg;

	public int getNeedReBindCard() {
		return needReBindCard;
	}

	public void setNeedReBindCard(int needReBindCard) {
		this.needReBindCard = needReBindCard;
	}

	public String getRebindcardHintMsg() {
		return rebindcardHintMsg;
	}

	public void setRebindcardHintMsg(String rebindcardHintMsg) {
		this.rebindcardHintMsg = rebindcardHintMsg;
	}

	public CardInfoEntity getCardInfo() {
		return cardInfo;
	}

	public void setCardInfo(CardInfoEntity cardInfo) {
		this.cardInfo = cardInfo;
	}

	/**
	 * Gson fills biz_code and biz_msg by field name, so the difference between the getter and
	 * setter names does not affect parsing.
	 */
	public int getBizCode() {
		return biz_code;
	}

	public void setBiz_code(int biz_code) {
		this.biz_code = biz_code;
	}

	public String getBizMsg() {
		return biz_msg;
	}

	public void setBiz_msg(String biz_msg) {
		this.biz_msg = biz_msg;
	}

	/**
	 * Static nested class, so Gson and callers can create it without an outer CardExpireResponse.
	 */
	public static class CardInfoEntity {

		/**
		 * 真实姓名
		 */
        @SerializedName("realname")
        private String realName;

		/**
		 * 身份证
		 */
        @SerializedName("identity")
        private String identity;

		/**
		 * 卡号
		 */
        @SerializedName("card_no")
        private String cardNo;

		/**
		 * 手机号
		 */
        @SerializedName("mobile")
        private String mobile;

		/**
		 * 省
		 */
        @SerializedName("provice")
        private String province;

		/**
		 * 市
		 */
        @SerializedName("city")
        private String city;

		/**
		 * Decrypts on every call, so repeated reads repeat the RSA work. The field keeps the
		 * server's encrypted text, and setRealName therefore expects encrypted text as well.
		 */
		public String getRealName() {
			return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                    realName);
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public String getIdentity() {
			return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                    identity);
		}

		public void setIdentity(String identity) {
			this.identity = identity;
		}

		public String getCardNo() {
			return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                    cardNo);
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		/**
		 * Mobile, card number and identity follow the same pattern: a null or undecryptable value
		 * yields whatever RsaCipher.decrypt returns.
		 */
		public String getMobile() {
			return RsaCipher.decrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB",
                    mobile);
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		/**
		 * Unlike the four fields above, province and city are not decrypted; the JSON key for
		 * province is spelled "provice".
		 */
		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}
	}
}
