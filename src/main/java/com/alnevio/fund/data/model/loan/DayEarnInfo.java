/*
 * Holds one day's earnings snapshot: a date string; paired earnings, amounts and seven-day fees
 * for the rpb and pot sides; an overall seven-day fee; four progress values; and a state code. No
 * method derives one value from another, so callers must keep the pairs and totals consistent
 * themselves.
 */
package com.alnevio.fund.data.model.loan;

import java.io.Serializable;

/**
*
* @Describe 某一天收益bean
*
*/
public class DayEarnInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Kept as raw text; nothing here parses or checks its format.
	 */
	private String earnday; // 日期
	private double rpbearn; // 人品宝收益
	private double potearn; // 瓦罐收益
	private double rpbamount; // 人品宝总金额
	private double potamount; // 瓦罐总金额
	private double rpbsevenfees;//人品宝手续费
	private double potsevenfees;//瓦罐手续费
	/**
	 * Set independently of rpbsevenfees and potsevenfees; it is not computed from them.
	 */
	private double sevenfees;//七天费率
	public double getRpbamount() {
		return rpbamount;
	}
	public void setRpbamount(double rpbamount) {
		this.rpbamount = rpbamount;
	}
	public double getPotearn() {
		return potearn;
	}
	public void setPotearn(double potearn) {
		this.potearn = potearn;
	}
	public double getPotamount() {
		return potamount;
	}
	public void setPotamount(double potamount) {
		this.potamount = potamount;
	}
	public String getEarnday() {
		return earnday;
	}
	public void setEarnday(String earnday) {
		this.earnday = earnday;
	}
	public double getRpbearn() {
		return rpbearn;
	}
	public void setRpbearn(double rpbearn) {
		this.rpbearn = rpbearn;
	}
	public double getRpbsevenfees() {
		return rpbsevenfees;
	}
	public void setRpbsevenfees(double rpbsevenfees) {
		this.rpbsevenfees = rpbsevenfees;
	}
	public double getPotsevenfees() {
		return potsevenfees;
	}
	public void setPotsevenfees(double potsevenfees) {
		this.potsevenfees = potsevenfees;
	}

    /**
     * Float fields default to 0 until set, so an unset progress reads as zero rather than as
     * missing.
     */
    private float progress;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

	public double getSevenfees() {
		return sevenfees;
	}

	public void setSevenfees(double sevenfees) {
		this.sevenfees = sevenfees;
	}

	private float progressTotal;
	private float progressRpb;
	private float progressPot;

	public float getProgressTotal() {
		return progressTotal;
	}

	public void setProgressTotal(float progressTotal) {
		this.progressTotal = progressTotal;
	}

	public float getProgressRpb() {
		return progressRpb;
	}

	public void setProgressRpb(float progressRpb) {
		this.progressRpb = progressRpb;
	}

	public float getProgressPot() {
		return progressPot;
	}

	public void setProgressPot(float progressPot) {
		this.progressPot = progressPot;
	}

    /**
     * Int code with no range check; it reads 0 when never set.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
