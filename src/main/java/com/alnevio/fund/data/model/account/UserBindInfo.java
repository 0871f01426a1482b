/*
 * Serializable record of one third-party binding, holding an app name, a bound flag, a nickname
 * and an outside id, with toString printing all four for logs.
 */
package com.alnevio.fund.data.model.account;

import java.io.Serializable;

/**
 * 第三方登录，绑定信息
 */
public class UserBindInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appName;

	/**
	 * The accessors are isBind() and setBind(), so code working through them sees a property named
	 * bind while the field itself is isBind.
	 */
	private boolean isBind;

	private String nickName;

	private String outId;

	@Override
	public String toString() {
		return "UserBindInfo [appName=" + appName + ", isBind=" + isBind + ", nickName=" + nickName + ", outId=" + outId
				+ "]";
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public boolean isBind() {
		return isBind;
	}

	public void setBind(boolean isBind) {
		this.isBind = isBind;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getOutId() {
		return outId;
	}

	public void setOutId(String outId) {
		this.outId = outId;
	}
}
