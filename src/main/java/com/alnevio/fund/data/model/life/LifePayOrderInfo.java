/*
 * Holds one pay order as a Serializable bean. It records the original amount and how it splits
 * across bonus, credit card, deposit and other payments, merchant and payer identity, polling
 * hints for waiting on a payment result, button text and link, and a set of rp loan fields. Only
 * canOption and toString compute anything; canOption reads rpState alone, and RpPayRecordInfo
 * extends the class with coupon fields.
 */
package com.alnevio.fund.data.model.life;

import com.alnevio.fund.data.model.LoanOrderStatus;

import java.io.Serializable;

/**
 * @describe 付款订单详情
 */
public class LifePayOrderInfo implements Serializable{

	/**
	 * Fixed at 1. An incompatible change to the field layout calls for a new value, so that old
	 * serialized orders are not misread.
	 */
	private static final long serialVersionUID = 1L;
	//使用人品付款的金额
	private double bonusPayAmount;
	//创建时间
	private String createTime;	
	//使用信用卡给商户付款的金额
	private double creditPayAmount;
	//商户折扣人品金额
	private double discountBonusAmount;
	//折扣人品记录id
	private long discountBonusRecordId;
	//全免人品金额
	private double fullGiveBonusAmount;
	//信用卡免息天数
	private long interestFreePeriod;
	//是否已读
	private boolean isReaded;
	//商户显示别名
	private String merchantsAlias;
	//商户id
	private long merchantsId;
	//商户logo
	private String merchantsLogo;
	//商户名称
	private String merchantsName;
	//订单金额（原金额）
	private double orderAmount;
	//订单Id
	private long orderId;
	//订单编号
	private String orderNo;
	//使用其它方式付款的金额
	private double otherPayAmount;
	//平台客服电话
	private String platformTel;
	//使用预存款付款的金额
	private double rpDepositPayAmount;
	//付款人id
	private long userId;
	//付款人手机号
	private String userMobile;
	//是否需要重新加载支付界面
	private boolean isNeedRefreshPayCode;
	//是否需要继续轮询付款结果
	private boolean isNextPollNeed;
	//是否已经完成付款
	private boolean isUserPay;
	//轮询间隔
	private int nextPollInterval;
	//应扣款金额
	private double rpAmount;
	//延期金额
	private double rpDelayamount;
	//标的期限(剩余天数)
	private long rpGapDay;
	//订单Id
	private String rpOrderId;
	//订单状态
	private int rpState;
	//标的Id
	private String rpTenderId;
	//标的编号
	private String rpTenderNo;
	private String rpTotal;
	//按钮文案
	private String bonusButtonText;
	//按钮类型
	private int buttonType;
	/**
	 * 按钮图标地址
	 */
	private String bonusButtonIcon;
	//文案后面的跳转链接
	private String targetUrl;
	//是否需要短信验证码确认
	private boolean isNeedSmsConfirm;	
	
	/**
	 * The amount fields are doubles holding whatever the source sent. No method here checks that
	 * the parts add up to orderAmount.
	 */
	public double getBonusPayAmount() {
		return bonusPayAmount;
	}
	public void setBonusPayAmount(double bonusPayAmount) {
		this.bonusPayAmount = bonusPayAmount;
	}
	/**
	 * Kept as a string as received and not parsed here.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public double getCreditPayAmount() {
		return creditPayAmount;
	}
	public void setCreditPayAmount(double creditPayAmount) {
		this.creditPayAmount = creditPayAmount;
	}
	public double getDiscountBonusAmount() {
		return discountBonusAmount;
	}
	public void setDiscountBonusAmount(double discountBonusAmount) {
		this.discountBonusAmount = discountBonusAmount;
	}
	public long getDiscountBonusRecordId() {
		return discountBonusRecordId;
	}
	public void setDiscountBonusRecordId(long discountBonusRecordId) {
		this.discountBonusRecordId = discountBonusRecordId;
	}
	/**
	 * A day count by its field comment, stored as a long with no range check.
	 */
	public long getInterestFreePeriod() {
		return interestFreePeriod;
	}
	public void setInterestFreePeriod(long interestFreePeriod) {
		this.interestFreePeriod = interestFreePeriod;
	}
	public boolean isReaded() {
		return isReaded;
	}
	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	public String getMerchantsAlias() {
		return merchantsAlias;
	}
	public void setMerchantsAlias(String merchantsAlias) {
		this.merchantsAlias = merchantsAlias;
	}
	public long getMerchantsId() {
		return merchantsId;
	}
	public void setMerchantsId(long merchantsId) {
		this.merchantsId = merchantsId;
	}
	public String getMerchantsLogo() {
		return merchantsLogo;
	}
	public void setMerchantsLogo(String merchantsLogo) {
		this.merchantsLogo = merchantsLogo;
	}
	public String getMerchantsName() {
		return merchantsName;
	}
	public void setMerchantsName(String merchantsName) {
		this.merchantsName = merchantsName;
	}
	public double getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}
	/**
	 * orderId is a long, while rpOrderId is a separate String field. No code here links the two,
	 * and toString prints only orderId.
	 */
	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public double getOtherPayAmount() {
		return otherPayAmount;
	}
	public void setOtherPayAmount(double otherPayAmount) {
		this.otherPayAmount = otherPayAmount;
	}
	public String getPlatformTel() {
		return platformTel;
	}
	public void setPlatformTel(String platformTel) {
		this.platformTel = platformTel;
	}
	public double getRpDepositPayAmount() {
		return rpDepositPayAmount;
	}
	public void setRpDepositPayAmount(double rpDepositPayAmount) {
		this.rpDepositPayAmount = rpDepositPayAmount;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	/**
	 * The refresh flag is stored as given. Acting on it by reloading the pay screen is left to the
	 * caller.
	 */
	public boolean isNeedRefreshPayCode() {
		return isNeedRefreshPayCode;
	}
	public void setNeedRefreshPayCode(boolean isNeedRefreshPayCode) {
		this.isNeedRefreshPayCode = isNeedRefreshPayCode;
	}
	/**
	 * Per its field comment, this tells the caller whether to keep polling for the payment result;
	 * this class does not poll. nextPollInterval has no unit defined here, so callers must agree
	 * on the unit with the source.
	 */
	public boolean isNextPollNeed() {
		return isNextPollNeed;
	}
	public void setNextPollNeed(boolean isNextPollNeed) {
		this.isNextPollNeed = isNextPollNeed;
	}
	public boolean isUserPay() {
		return isUserPay;
	}
	public void setUserPay(boolean isUserPay) {
		this.isUserPay = isUserPay;
	}
	public int getNextPollInterval() {
		return nextPollInterval;
	}
	public void setNextPollInterval(int nextPollInterval) {
		this.nextPollInterval = nextPollInterval;
	}
	public double getRpAmount() {
		return rpAmount;
	}
	public void setRpAmount(double rpAmount) {
		this.rpAmount = rpAmount;
	}
	public double getRpDelayamount() {
		return rpDelayamount;
	}
	public void setRpDelayamount(double rpDelayamount) {
		this.rpDelayamount = rpDelayamount;
	}
	public long getRpGapDay() {
		return rpGapDay;
	}
	public void setRpGapDay(long rpGapDay) {
		this.rpGapDay = rpGapDay;
	}
	public String getRpOrderId() {
		return rpOrderId;
	}
	public void setRpOrderId(String rpOrderId) {
		this.rpOrderId = rpOrderId;
	}
	/**
	 * rpState is the only input to canOption, so setting it changes what canOption returns.
	 */
	public int getRpState() {
		return rpState;
	}
	public void setRpState(int rpState) {
		this.rpState = rpState;
	}
	public String getRpTenderId() {
		return rpTenderId;
	}
	public void setRpTenderId(String rpTenderId) {
		this.rpTenderId = rpTenderId;
	}
	public String getRpTenderNo() {
		return rpTenderNo;
	}
	public void setRpTenderNo(String rpTenderNo) {
		this.rpTenderNo = rpTenderNo;
	}
	/**
	 * Unlike the double amounts, the rp total is kept as a String, so callers parse or format it
	 * themselves.
	 */
	public String getRpTotal() {
		return rpTotal;
	}
	public void setRpTotal(String rpTotal) {
		this.rpTotal = rpTotal;
	}
	public String getBonusButtonText() {
		return bonusButtonText;
	}
	public void setBonusButtonText(String bonusButtonText) {
		this.bonusButtonText = bonusButtonText;
	}
	/**
	 * The button type is a raw int code; no meanings are defined here.
	 */
	public int getButtonType() {
		return buttonType;
	}
	public void setButtonType(int buttonType) {
		this.buttonType = buttonType;
	}
	public double getFullGiveBonusAmount() {
		return fullGiveBonusAmount;
	}
	public void setFullGiveBonusAmount(double fullGiveBonusAmount) {
		this.fullGiveBonusAmount = fullGiveBonusAmount;
	}
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	public String getBonusButtonIcon() {
		return bonusButtonIcon;
	}
	public void setBonusButtonIcon(String bonusButtonIcon) {
		this.bonusButtonIcon = bonusButtonIcon;
	}
	/**
	 * The flag is stored as given; nothing in this class requests or checks a code.
	 */
	public boolean isNeedSmsConfirm() {
		return isNeedSmsConfirm;
	}
	public void setNeedSmsConfirm(boolean isNeedSmsConfirm) {
		this.isNeedSmsConfirm = isNeedSmsConfirm;
	}
	public String getUserMobile() {
		return userMobile;
	}
	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	} 	
	
	/**
	 * 判断该订单当前状态是否允许操作
	 * 
	 * @return 订单状态不是放款中、拒绝、通过、审核中时为true
	 */
	public boolean canOption() {
		// rpState is turned into its decimal text (for example, 3 becomes "3"), and each of the
		// four LoanOrderStatus constants is compared with it by equals. A match with any one of
		// them returns false. Otherwise the order can be acted on and true is returned.
		if (LoanOrderStatus.LENDING.equals(String.valueOf(getRpState())) ||
				LoanOrderStatus.REJECT.equals(String.valueOf(getRpState())) ||
				LoanOrderStatus.PASS.equals(String.valueOf(getRpState())) ||
				LoanOrderStatus.INAUDING.equals(String.valueOf(getRpState()))) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public String toString() {
		// For example, orderId 1001, refresh flag true and interval 3 give "1001#true | 3".
		return orderId + "#" + isNeedRefreshPayCode + " | " + nextPollInterval;
	}
}
