package com.torrizo.banka.rp.model;

import java.util.List;

/**
 * 导入引擎的状态：登录信息、验证码、错误和导入结果
 */
public final class BankImportStateConfig extends BaseResponse {

	private String bankToken;
	private int bankId;
	private int accountId;
	private String trueName;
	private String loginKey;
	private String resultList;
	private int cmd;
	private int cmdId;
	private int loginModel;
	private int loginType;
	/** 0 导入中，1 需要用户操作，2 已结束 */
	private int complete;
	private int tipType;
	private int state;
	private String stateMsg;
	private String verifyCode;
	private String verifyUrl;
	private int verifyTicks;
	private String verifyDes;
	private ImportError error;
	private String result;
	private List<BankImportIconNum> iconNums;
	private String helpInfo;
	private String extraMsg;

	public final void setBankToken(String bankToken) {
		this.bankToken = bankToken;
	}

	public final void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public final void setAccountId(int accountId) {
		this.accountId = accountId;
	}

	public final void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public final void setLoginKey(String loginKey) {
		this.loginKey = loginKey;
	}

	public final void setResultList(String resultList) {
		this.resultList = resultList;
	}

	public final void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public final void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	public final void setLoginModel(int loginModel) {
		this.loginModel = loginModel;
	}

	public final void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public final void setComplete(int complete) {
		this.complete = complete;
	}

	public final void setTipType(int tipType) {
		this.tipType = tipType;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final void setStateMsg(String stateMsg) {
		this.stateMsg = stateMsg;
	}

	public final void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public final void setVerifyUrl(String verifyUrl) {
		this.verifyUrl = verifyUrl;
	}

	public final void setVerifyTicks(int verifyTicks) {
		this.verifyTicks = verifyTicks;
	}

	public final void setVerifyDes(String verifyDes) {
		this.verifyDes = verifyDes;
	}

	public final void setError(ImportError error) {
		this.error = error;
	}

	public final void setResult(String result) {
		this.result = result;
	}

	public final void setIconNums(List<BankImportIconNum> iconNums) {
		this.iconNums = iconNums;
	}

	public final void setHelpInfo(String helpInfo) {
		this.helpInfo = helpInfo;
	}

	public final void setExtraMsg(String extraMsg) {
		this.extraMsg = extraMsg;
	}
}
