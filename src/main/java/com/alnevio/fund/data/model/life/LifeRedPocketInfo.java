/*
 * Serializable bean for one bonus (red packet) record: total, available, used and last-used
 * amounts, a balance, merchant display fields, ids, type, status, a read flag and several times.
 * Every value is stored and returned as set; no method derives one amount from another.
 */
package com.alnevio.fund.data.model.life;

import java.io.Serializable;

/**
 * 人品生活红包实体
 *
 */
public class LifeRedPocketInfo implements Serializable {
	/**
	 * Fixed at 1. An incompatible change to the field layout calls for a new value, so that old
	 * serialized records are not misread.
	 */
	private static final long serialVersionUID = 1L;
	
	//可用金额
	private double availableBonusAmount;
	//总金额
	private double bonusAmount;
	//使用类型
	private int bonusType;
	//结束时间
	private String expiredTime;
	//是否阅读
	private boolean isReaded;
	//最后更改时间
	private String lastModifyTime;
	//最后一次使用的人品金额
	private double lastUsedBonusAmount;
	//最后一次使用时间
	private String lastUsedTime;
	//商户显示别名
	private String merchantsAlias;
	//商户默认背景色
	private String merchantsBgColor;
	//商户id
	private int merchantsId;
	//商户logo
	private String merchantsLogo;
	//商户名称
	private String merchantsName;
	//记录id
	private int recordId;
	//状态
	private int status;
	//已经使用的人品金额
	private double usedBonusAmount;
	//用户id
	private int userId;
	//余额
	private double bonusBalance;
	//创建时间
	private String createTime;
	//展示用的创建时间
	private String createTimeDesc;
	/**
	 * The available, total and used amounts and the balance are separate doubles. Nothing here
	 * keeps, for example, total minus used equal to available, so each must be set from the
	 * source.
	 */
	public double getAvailableBonusAmount() {
		return availableBonusAmount;
	}
	public void setAvailableBonusAmount(double availableBonusAmount) {
		this.availableBonusAmount = availableBonusAmount;
	}
	public double getBonusAmount() {
		return bonusAmount;
	}
	public void setBonusAmount(double bonusAmount) {
		this.bonusAmount = bonusAmount;
	}
	/**
	 * bonusType and status are raw int codes, and no value is interpreted here.
	 */
	public int getBonusType() {
		return bonusType;
	}
	public void setBonusType(int bonusType) {
		this.bonusType = bonusType;
	}
	/**
	 * Expiry is a string, so comparing it with the current time needs parsing outside this class.
	 */
	public String getExpiredTime() {
		return expiredTime;
	}
	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}
	/**
	 * Under JavaBeans naming, isReaded/setReaded map to a property named readed. A fresh object
	 * reads false.
	 */
	public boolean isReaded() {
		return isReaded;
	}
	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public double getLastUsedBonusAmount() {
		return lastUsedBonusAmount;
	}
	public void setLastUsedBonusAmount(double lastUsedBonusAmount) {
		this.lastUsedBonusAmount = lastUsedBonusAmount;
	}
	public String getLastUsedTime() {
		return lastUsedTime;
	}
	public void setLastUsedTime(String lastUsedTime) {
		this.lastUsedTime = lastUsedTime;
	}
	public String getMerchantsAlias() {
		return merchantsAlias;
	}
	public void setMerchantsAlias(String merchantsAlias) {
		this.merchantsAlias = merchantsAlias;
	}
	public String getMerchantsBgColor() {
		return merchantsBgColor;
	}
	public void setMerchantsBgColor(String merchantsBgColor) {
		this.merchantsBgColor = merchantsBgColor;
	}
	/**
	 * merchantsId, recordId and userId are ints here, narrower than the long ids in
	 * LifeMerchantsInfo and LifePayOrderInfo.
	 */
	public int getMerchantsId() {
		return merchantsId;
	}
	public void setMerchantsId(int merchantsId) {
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
	public int getRecordId() {
		return recordId;
	}
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public double getUsedBonusAmount() {
		return usedBonusAmount;
	}
	public void setUsedBonusAmount(double usedBonusAmount) {
		this.usedBonusAmount = usedBonusAmount;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public double getBonusBalance() {
		return bonusBalance;
	}
	public void setBonusBalance(double bonusBalance) {
		this.bonusBalance = bonusBalance;
	}
	/**
	 * createTime is the raw time. createTimeDesc is a separate display string, and neither is
	 * computed from the other.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return the createTimeDesc
	 */
	public String getCreateTimeDesc() {
		return createTimeDesc;
	}
	/**
	 * @param createTimeDesc the createTimeDesc to set
	 */
	public void setCreateTimeDesc(String createTimeDesc) {
		this.createTimeDesc = createTimeDesc;
	}
	
	
	
}
