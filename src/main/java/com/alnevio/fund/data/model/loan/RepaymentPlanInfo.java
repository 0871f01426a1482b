/*
 * Describes one entry of a repayment plan: service fee, amount, late charges, a status code, dates
 * held as strings and a remaining-day count, each reached only through a plain getter and setter.
 */
package com.alnevio.fund.data.model.loan;

public class RepaymentPlanInfo
{
    // 分期服务费
    private double fee;

    /**
     * fee, amount, delayAmount and delayfee are separate fields and nothing here totals them, so
     * any combined figure must be computed by the caller.
     */
    public double getFee()
    {
        return fee;
    }

    public void setFee(double fee)
    {
        this.fee = fee;
    }

    // 金额
    private double amount;

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    // 滞纳金
    private double delayAmount;

    /**
     * 
     * getDelayAmount:(滞纳金)
     * 
     * @return 滞纳金
     */
    public double getDelayAmount()
    {
        return delayAmount;
    }

    /**
     * 设置滞纳金
     * 
     * @param delayAmount滞纳金
     */
    public void setDelayAmount(double delayAmount)
    {
        this.delayAmount = delayAmount;
    }

    // 状态
    private int status;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    // 召回时间
    private String deadlineDate;

    /**
     * Dates are kept as raw strings with no parsing, so their format is whatever the setter
     * received, and comparisons are textual unless the caller parses them.
     */
    public String getDeadlineDate()
    {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate)
    {
        this.deadlineDate = deadlineDate;
    }

    // 剩余天数
    private int gapday;

    /**
     * gapday is not derived from deadlineDate or expiredate here; it only changes through
     * setGapday.
     */
    public int getGapday()
    {
        return gapday;
    }

    public void setGapday(int gapday)
    {
        this.gapday = gapday;
    }

    // 还款时间
    private String payeddate;

    public String getPayeddate()
    {
        return payeddate;
    }

    public void setPayeddate(String payeddate)
    {
        this.payeddate = payeddate;
    }

    // 到期时间
    private String expiredate;

    public String getExpiredate()
    {
        return expiredate;
    }

    public void setExpiredate(String expiredate)
    {
        this.expiredate = expiredate;
    }

    // 逾期费
    private double delayfee;

    public double getDelayfee()
    {
        return delayfee;
    }

    public void setDelayfee(double delayfee)
    {
        this.delayfee = delayfee;
    }
}
