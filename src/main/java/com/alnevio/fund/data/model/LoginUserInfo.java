/*
 * Plain bean of a logged-in user's data-submission status flags plus the cmd, code, msg and error
 * envelope fields, filled by Gson, which sets the fields directly by name.
 * arrayLoginUserInfoFromData turns a JSON array string into a list of these objects.
 */
package com.alnevio.fund.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginUserInfo{

	/**
	 * Gson matches JSON keys to these field names, not to the isIs getter names, so a key must
	 * read isCertNoFinish rather than certNoFinish; keys that are absent leave false, 0 or null.
	 */
	private boolean isCertNoFinish;
	private String msg;
	private boolean isDianShangOverdue;
	private boolean isFinancialFinish;
	private int error;
	private boolean isDianShangFinish;
	private String cmd;
	private boolean isYunYingOverdue;
	private boolean isUserQuestionUp;
	private boolean isYunYingFinish;
	private int addListSize;  //0代表没有提交账单，1：表示已提交账单
	private int acountNum;  //邮箱个数
	/**
	 * Held as text rather than boolean, so whatever string the server sends is kept as it is.
	 */
	private String isAddListUp;  //表示资料提交全流程已完成
	private boolean isFinancialOverdue;  //强刷期
	private String code;
	
	/**
	 * The anonymous TypeToken subclass keeps the generic ArrayList<LoginUserInfo> type at run
	 * time, so Gson creates LoginUserInfo elements rather than maps. Gson returns null for null or
	 * empty input and throws JsonSyntaxException for malformed JSON.
	 */
	public static List<LoginUserInfo> arrayLoginUserInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<LoginUserInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

	public void setError(int error) {
		this.error = error;
	}
	public int getError() {
		return error;
	}

	public void setIsUserQuestionUp(boolean isUserQuestionUp) {
		this.isUserQuestionUp = isUserQuestionUp;
	}
	public boolean isIsUserQuestionUp() {
		return isUserQuestionUp;
	}

	public void setAddListSize(int addListSize) {
		this.addListSize = addListSize;
	}
	public int getAddListSize() {
		return addListSize;
	}

	public void setIsFinancialFinish(boolean isFinancialFinish) {
		this.isFinancialFinish = isFinancialFinish;
	}
	public boolean isIsFinancialFinish() {
		return isFinancialFinish;
	}

	public void setAcountNum(int acountNum) {
		this.acountNum = acountNum;
	}
	public int getAcountNum() {
		return acountNum;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}

	public void setIsDianShangOverdue(boolean isDianShangOverdue) {
		this.isDianShangOverdue = isDianShangOverdue;
	}
	public boolean isIsDianShangOverdue() {
		return isDianShangOverdue;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getMsg() {
		return msg;
	}

	public void setIsDianShangFinish(boolean isDianShangFinish) {
		this.isDianShangFinish = isDianShangFinish;
	}
	public boolean isIsDianShangFinish() {
		return isDianShangFinish;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public String getCmd() {
		return cmd;
	}

	public void setIsYunYingFinish(boolean isYunYingFinish) {
		this.isYunYingFinish = isYunYingFinish;
	}
	public boolean isIsYunYingFinish() {
		return isYunYingFinish;
	}

	public void setIsFinancialOverdue(boolean isFinancialOverdue) {
		this.isFinancialOverdue = isFinancialOverdue;
	}
	public boolean isIsFinancialOverdue() {
		return isFinancialOverdue;
	}
	public void setIsAddListUp(String isAddListUp) {
		this.isAddListUp = isAddListUp;
	}
	public String getIsAddListUp() {
		return isAddListUp;
	}

	public void setIsCertNoFinish(boolean isCertNoFinish) {
		this.isCertNoFinish = isCertNoFinish;
	}
	public boolean isIsCertNoFinish() {
		return isCertNoFinish;
	}

	public void setIsYunYingOverdue(boolean isYunYingOverdue) {
		this.isYunYingOverdue = isYunYingOverdue;
	}
	public boolean isIsYunYingOverdue() {
		return isYunYingOverdue;
	}

}
