/*
 * Carries the life home page figures as a Serializable bean: a rank, a count, a state, an overall
 * rp value, three LifeRpInfo parts for the basic, social and financial scenes, and a list of
 * privileges. No field is derived from another; the overall rp is stored as set, not summed from
 * the three parts.
 */
package com.alnevio.fund.data.model.life;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 人品生活首页信息
 */
public class LifeHomePageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	//人品生活排名
	private int rank;
	/**
	 * num starts at 1, as does state, so a fresh object reads 1 for both until they are set; rank
	 * and rp start at 0.
	 */
	private long num = 1;
	//状态
	private int state = 1;

	//基础场景人品值
	private LifeRpInfo baseLifeRpInfo;
	//社交场景人品值
	private LifeRpInfo socialLifeRpInfo;
	//金融场景人品值
	private LifeRpInfo financialLifeRpInfo;
	
	//人品值
	private int rp;
	//特权列表
	private List<LifePrivilegesInfo> LifePrivilegesList;
	
	public LifeRpInfo getBaseLifeRpInfo() {
		return baseLifeRpInfo;
	}
	public void setBaseLifeRpInfo(LifeRpInfo baseLifeRpInfo) {
		this.baseLifeRpInfo = baseLifeRpInfo;
	}
	public LifeRpInfo getSocialLifeRpInfo() {
		return socialLifeRpInfo;
	}
	public void setSocialLifeRpInfo(LifeRpInfo socialLifeRpInfo) {
		this.socialLifeRpInfo = socialLifeRpInfo;
	}
	public LifeRpInfo getFinancialLifeRpInfo() {
		return financialLifeRpInfo;
	}
	public void setFinancialLifeRpInfo(LifeRpInfo financialLifeRpInfo) {
		this.financialLifeRpInfo = financialLifeRpInfo;
	}
	public int getRp() {
		return rp;
	}
	public void setRp(int rp) {
		this.rp = rp;
	}
	/**
	 * Returns the stored list reference itself, so changes the caller makes show in this object.
	 * It stays null until set.
	 */
	public List<LifePrivilegesInfo> getLifePrivilegesList() {
		return LifePrivilegesList;
	}
	public void setLifePrivilegesList(List<LifePrivilegesInfo> lifePrivilegesList) {
		LifePrivilegesList = lifePrivilegesList;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public long getNum() {
		return num;
	}
	public void setNum(long num) {
		this.num = num;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

	
}
