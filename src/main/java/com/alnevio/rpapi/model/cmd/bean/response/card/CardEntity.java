/*
 * Describes one bank card as Gson maps it from the server's JSON. A few methods derive values
 * instead of returning a field: getIconUrl joins the icon path to AppConstants.baseUrl,
 * getCardName and getTailBank join card type and tail through UrlUtil.nullToEmpty, and isMaintain
 * and isFirstWithdraw turn int flags into booleans. CardListResponse sorts and searches lists of
 * cards by their withdraw, type, id and default values.
 */
package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.common.QueryUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CardEntity extends BaseEntity {

	@SerializedName("maintain_tip")
	private String maintainTip;// 卡维护中的提示文字

	/**
	 * 银行卡是否可以解除绑定
	 * 	(0:正常   1:资金托管 2：不可解除绑定)
	 */
	@SerializedName("unbindType")
	private int unbindType;

	/**
	 * 当前卡是否是优先提现卡
	 */
	@SerializedName("withdraw")
	private int withdraw;

	/**
	 * 银行名称
	 */
    @SerializedName(value = "name", alternate = "bank_name")
    private String name;

	/**
	 * 卡的类型(1借记卡,2信用卡)
	 */
	@SerializedName("card_type")
    private String cardType;

	/**
	 * 日大限额
	 */
	@SerializedName("day_limit")
    private int dayLimit;

	/**
	 * 是否是默认卡
	 */
	@SerializedName("default")
    private int defaultX;

    @SerializedName("tail")
    private String tail;

	/**
	 * 因限额导致的最小充值金额
	 */
	@SerializedName("rechargeLowerTradeLimit")
    private int rechargeLowerTradeLimit;

	/**
	 * ID
	 */
		@SerializedName("id")
    private int id;

	/**
	 * 交易限额
	 */
	@SerializedName("trade_limit")
    private double tradeLimit;

	/**
	 * Limit text read from the "limit" key, kept apart from the numeric dayLimit and tradeLimit
	 * fields.
	 */
	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	@SerializedName("limit")
    private String limit;

	/**
	 * 银行卡的Icon
	 */
	@SerializedName("icon")
    private String icon;

	/**
	 * 当前卡是否处于维护状态
	 */
	@SerializedName("maintain")
    private int maintain;

	/**
	 * 类型 1为借记卡(使用)，2为信用卡(不使用)
	 */
	@SerializedName("type")
    private int type;

	/**
	 * 银行代码
	 */
	@SerializedName("bank_code")
    private String bankCode;


	public String getIcon() {
		return icon;
	}

	/**
	 * Joins AppConstants.baseUrl and the relative icon path with QueryUtil.joinPath; getIcon
	 * returns the path alone.
	 */
	public String getIconUrl() {
		return QueryUtil.joinPath(AppConstants.baseUrl, icon);
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getMaintain() {
		return maintain;
	}

	public void setMaintain(int maintain) {
		this.maintain = maintain;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getTail() {
		return tail;
	}

	public void setTail(String tail) {
		this.tail = tail;
	}

	public int getRechargeLowerTradeLimit() {
		return rechargeLowerTradeLimit;
	}

	public void setRechargeLowerTradeLimit(int rechargeLowerTradeLimit) {
		this.rechargeLowerTradeLimit = rechargeLowerTradeLimit;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getTradeLimit() {
		return tradeLimit;
	}

	public void setTradeLimit(double tradeLimit) {
		this.tradeLimit = tradeLimit;
	}

	/**
	 * defaultX maps the JSON key "default", which is a Java keyword;
	 * CardListResponse.getDefaultCardInfo treats 0 as the default card.
	 */
	public int getDefaultX() {
		return defaultX;
	}

	public void setDefaultX(int defaultX) {
		this.defaultX = defaultX;
	}

	public int getDayLimit() {
		return dayLimit;
	}

	public void setDayLimit(int dayLimit) {
		this.dayLimit = dayLimit;
	}

	public String getCardType() {
		return cardType;
	}
	/**
	 * For cardType "Debit" and tail "1234" this gives "Debit 1234". Each part goes through
	 * UrlUtil.nullToEmpty first, and the separating space is always added.
	 */
	public String getCardName(){
		return new StringBuffer().append(UrlUtil.nullToEmpty(cardType)).append(" ").append(UrlUtil.nullToEmpty(tail)).toString();
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getName() {
		return name;
	}
	/**
	 * Same two parts as getCardName, but reversed and with no space: tail "1234" and cardType
	 * "Debit" give "1234Debit".
	 */
	public String getTailBank(){
		return UrlUtil.nullToEmpty(tail) + UrlUtil.nullToEmpty(cardType);
	}

	public void setName(String name) {
		this.name = name;
	}


	public int getWithdraw() {
		return withdraw;
	}

	/**
	 * True when withdraw is 0; CardListResponse.getWithdrawMainCard uses the same test to pick the
	 * preferred withdrawal card.
	 */
	public boolean isFirstWithdraw(){
		return withdraw == 0;
	}

	public void setWithdraw(int withdraw) {
		this.withdraw = withdraw;
	}

	public int getUnbindType() {
		return unbindType;
	}

	public void setUnbindType(int unbindType) {
		this.unbindType = unbindType;
	}

	public String getMaintainTip() {
		return maintainTip;
	}

	public void setMaintainTip(String maintainTip) {
		this.maintainTip = maintainTip;
	}

	/**
	 * Only the value 1 counts as under maintenance; 0 or any other value returns false.
	 */
	public boolean isMaintain() {
		return maintain == 1;
	}
}
