/*
 * Holds a user's profile details: avatar, Weibo binding name, phone, contact count, nickname, real
 * name, a login-ready flag, ordinary card count, the count including Sina UMP cards, WeChat name
 * and email. Every member is a plain getter or setter with no checks, so unset strings read as
 * null, counts as 0 and the flag as false.
 */
package com.alnevio.fund.data.model.me;

import java.io.Serializable;

/**
 * 个人信息数据结构
 * 
 */
public class PersonInfo implements Serializable {

	/**
	 * Fixed at 1L so serialized copies stay readable when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	// 头像
	private String headPic;

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	// 微博的绑定状况，默认空代表没有绑定
	private String wbName;

	public String getWbName() {
		return wbName;
	}

	public void setWbName(String wbName) {
		this.wbName = wbName;
	}

	// 手机号
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	// 通讯录数量
	private int txlCount;

	public int getTxlCount() {
		return txlCount;
	}

	public void setTxlCount(int txlCount) {
		this.txlCount = txlCount;
	}

	// 昵称
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 真实姓名
	 */
	private String realName;

	/**
	 * getRealName:(获取真实姓名)
	 * 
	 * @return 真实姓名
	 */
	public String getRealName() {
		return realName;
	}

	/**
	 * 设置真实姓名
	 * 
	 * @param realName真实姓名
	 */
	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * 是否已经登陆过对应的服务器
	 */
	private boolean isLcReady;

	/**
	 * isLcReady:(是否已经登陆过对应的服务器)
	 * 
	 * @return 是否已经登陆过对应的服务器
	 */
	public boolean isLcReady() {
		return isLcReady;
	}

	/**
	 * 设置是否已经登陆过对应的服务器
	 * 
	 * @param isLcReady
	 *            ：是否已经登陆过对应的服务器
	 */
	public void setLcReady(boolean isLcReady) {
		// The setter drops the is prefix of the field name, pairing with isLcReady() as a boolean
		// property named lcReady.
		this.isLcReady = isLcReady;
	}

	/**
	 * 普通信用卡数量
	 */
	private int cardsNum;

	/**
	 * getCardsNum:(获取普通信用卡数量)
	 * 
	 * @return 普通信用卡数量
	 */
	public int getCardsNum() {
		return cardsNum;
	}

	/**
	 * 设置普通信用卡数量
	 * 
	 * @param cardsNum普通信用卡数量
	 */
	public void setCardsNum(int cardsNum) {
		this.cardsNum = cardsNum;
	}

	/**
	 * 包含了新浪ump的卡数量
	 */
	private int sinacardsNum;

	/**
	 * getSinacardsNum:(获取包含了新浪ump的卡数量)
	 * 
	 * @return 包含了新浪ump的卡数量
	 */
	public int getSinacardsNum() {
		// Kept separately from cardsNum; nothing here keeps sinacardsNum at or above cardsNum.
		return sinacardsNum;
	}

	/**
	 * 设置包含了新浪ump的卡数量
	 * 
	 * @param sinacardsNum包含了新浪ump的卡数量
	 */
	public void setSinacardsNum(int sinacardsNum) {
		this.sinacardsNum = sinacardsNum;
	}

	private String weixinname;

	/**
	 * @return the weixinname
	 */
	public String getWeixinname() {
		return weixinname;
	}

	/**
	 * @param weixinname
	 *            the weixinname to set
	 */
	public void setWeixinname(String weixinname) {
		this.weixinname = weixinname;
	}

	// 邮箱
	private String email;

	public String getEmail() {
		return email;
	}

}
