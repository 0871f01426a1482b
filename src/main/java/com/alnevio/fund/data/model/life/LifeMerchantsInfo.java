/*
 * Serializable bean for a discount merchant record: identity, name, alias, logo, contact and
 * address fields, type and status codes, a frozen flag with its reason, and a guarantee flag. Each
 * field is read and written through a plain getter and setter, with no checks and no derived
 * values.
 */
package com.alnevio.fund.data.model.life;

import java.io.Serializable;

/**
 * 人品生活特惠商户实体
 *
 */
public class LifeMerchantsInfo implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable while the field layout stays compatible. An
	 * incompatible field change calls for a new value.
	 */
	private static final long serialVersionUID = 1L;
	
	//收款码
	private String acceptPaymentCode;
	//联系人手机号
	private String contactMobile;
	//联系人姓名
	private String contactName;
	//创建时间
	private String createTime;
	//默认背景颜色
	private String defaultBgColor;
	//冻结原因
	private String freezedReason;
	//是否冻结
	private boolean isFreezed;
	//是否担保
	private boolean isGuarantee;
	//最近修改时间
	private String lastModifyTime;
	//所在地区
	private String locationInfo;
	//商户地址
	private String merchantsAddr;
	//商户简称
	private String merchantsAlias;
	//商户id
	private long merchantsId;
	//商户图标
	private String merchantsLogo;
	//商户名称
	private String merchantsName;
	//商户电话
	private String merchantsTel;
	//商户类型
	private int merchantsType;
	//商户状态
	private int status;
	
	public String getAcceptPaymentCode() {
		return acceptPaymentCode;
	}
	public void setAcceptPaymentCode(String acceptPaymentCode) {
		this.acceptPaymentCode = acceptPaymentCode;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	/**
	 * Times are kept as strings in whatever form they arrive; nothing here parses or compares
	 * them.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * The colour is a plain string, and this class does not check its format.
	 */
	public String getDefaultBgColor() {
		return defaultBgColor;
	}
	public void setDefaultBgColor(String defaultBgColor) {
		this.defaultBgColor = defaultBgColor;
	}
	public String getFreezedReason() {
		return freezedReason;
	}
	public void setFreezedReason(String freezedReason) {
		this.freezedReason = freezedReason;
	}
	/**
	 * The boolean fields isFreezed and isGuarantee get the accessors isFreezed/setFreezed and
	 * isGuarantee/setGuarantee. JavaBeans tools read these as properties named freezed and
	 * guarantee.
	 */
	public boolean isFreezed() {
		return isFreezed;
	}
	public void setFreezed(boolean isFreezed) {
		this.isFreezed = isFreezed;
	}
	public boolean isGuarantee() {
		return isGuarantee;
	}
	public void setGuarantee(boolean isGuarantee) {
		this.isGuarantee = isGuarantee;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public String getLocationInfo() {
		return locationInfo;
	}
	public void setLocationInfo(String locationInfo) {
		this.locationInfo = locationInfo;
	}
	public String getMerchantsAddr() {
		return merchantsAddr;
	}
	public void setMerchantsAddr(String merchantsAddr) {
		this.merchantsAddr = merchantsAddr;
	}
	public String getMerchantsAlias() {
		return merchantsAlias;
	}
	public void setMerchantsAlias(String merchantsAlias) {
		this.merchantsAlias = merchantsAlias;
	}
	/**
	 * The merchant id is a long here, while LifeRedPocketInfo stores its merchant id as an int.
	 * Copying a value from this class into that one narrows it.
	 */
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
	public String getMerchantsTel() {
		return merchantsTel;
	}
	public void setMerchantsTel(String merchantsTel) {
		this.merchantsTel = merchantsTel;
	}
	/**
	 * Type and status are raw integer codes; this class defines no meaning for them.
	 */
	public int getMerchantsType() {
		return merchantsType;
	}
	public void setMerchantsType(int merchantsType) {
		this.merchantsType = merchantsType;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	

	
}
