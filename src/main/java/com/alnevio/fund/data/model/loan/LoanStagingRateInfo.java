package com.alnevio.fund.data.model.loan;

import com.alnevio.fund.data.model.finance.BankCardInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分期服务费信息数据结构
 */
public class LoanStagingRateInfo
        implements
            Serializable
{

    /**
     * Fixed serial version, so serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * allow:是否下载农行app
     */
    private boolean           allow;

    /**
     * Kept as a String exactly as supplied; it is not parsed into a time here.
     */
    private String            hour;

    private double            minLoan;

    /**
     * getMinLoan:(最低可借额度)
     * 
     * @return 最低可借额度
     */
    public double getMinLoan()
    {
        return minLoan;
    }

    /**
     * 设置最低可借额度
     * 
     * @param minLoan最低可借额度
     */
    public void setMinLoan(double minLoan)
    {
        this.minLoan = minLoan;
    }

    private String tips;

    /**
     * getTips:(认证文案)
     * 
     * @return 认证文案
     */
    public String getTips()
    {
        return tips;
    }

    /**
     * 设置认证文案
     * 
     * @param tips认证文案
     */
    public void setTips(String tips)
    {
        this.tips = tips;
    }

    /**
     * @return the loadFeeList
     */
    public ArrayList<LoanMonthFeeInfo> getLoadFeeList()
    {
        // Returns the stored list itself, so changes made by the caller alter this object; it may
        // be null if never set.
        return loadFeeList;
    }

    /**
     * @param loadFeeList
     *            the loadFeeList to set
     */
    public void setLoadFeeList(ArrayList<LoanMonthFeeInfo> loadFeeList)
    {
        this.loadFeeList = loadFeeList;
    }

    // 分期服务费详情
    private ArrayList<LoanMonthFeeInfo> loadFeeList;

    // 可用资产
    private double                      availlimit = 0.0;

    /**
     * 可提款次数
     */
    private int                         limit      = 0;

    /**
     * 银行卡信息
     */
    private BankCardInfo                cardInfo;

    /**
     * @return the cardInfo
     */
    public BankCardInfo getCardInfo()
    {
        return cardInfo;
    }

    /**
     * @param cardInfo
     *            the cardInfo to set
     */
    public void setCardInfo(BankCardInfo cardInfo)
    {
        this.cardInfo = cardInfo;
    }

    /**
     * @return the availlimit
     */
    public double getAvaillimit()
    {
        return availlimit;
    }

    /**
     * @param availlimit
     *            the availlimit to set
     */
    public void setAvaillimit(double availlimit)
    {
        this.availlimit = availlimit;
    }

    /**
     * @return the limit
     */
    public int getLimit()
    {
        return limit;
    }

    /**
     * @param limit
     *            the limit to set
     */
    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    /**
     * 
     * getAllow:(是否下载农行app)
     * 
     * @return 是否下载农行app
     */
    public boolean getAllow()
    {
        // Uses the getX form rather than isX, so bean or JSON tools that expect isAllow will not
        // find this property.
        return allow;
    }

    /**
     * 设置是否下载农行app
     * 
     * @param allow是否下载农行app
     */
    public void setAllow(boolean allow)
    {
        this.allow = allow;
    }

    public String getHour()
    {
        return hour;
    }

    public void setHour(String hour)
    {
        this.hour = hour;
    }

}
