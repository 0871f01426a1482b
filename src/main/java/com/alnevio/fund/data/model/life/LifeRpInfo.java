/*
 * Pairs an rp value with a percent for one scene of LifeHomePageInfo. Both are stored as set, with
 * no range check on the percent.
 */
package com.alnevio.fund.data.model.life;

import java.io.Serializable;

/**
 * @describe 人品模块信息
 */
public class LifeRpInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	//百分比
	private double percent;
	private int rp;
	public double getPercent() {
		return percent;
	}
	public void setPercent(double percent) {
		this.percent = percent;
	}
	public int getRp() {
		return rp;
	}
	public void setRp(int rp) {
		this.rp = rp;
	}
}
