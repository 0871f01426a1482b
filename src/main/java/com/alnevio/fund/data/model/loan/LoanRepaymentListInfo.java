package com.alnevio.fund.data.model.loan;

/**
 * 月还款列表情况
 * 
 */
public class LoanRepaymentListInfo
{
    /**
     * 月份
     */
    private String month;

    /**
     * 第几期
     */
    private int    divideNo;

    /**
     * 月份的状态
     */
    private int    status;

    /**
     * 订单id
     */
    private String autoId;

    /**
     * @return the month
     */
    public String getMonth()
    {
        // Month is kept as text exactly as received; this class does not parse or check its
        // format.
        return month;
    }

    /**
     * @param month
     *            the month to set
     */
    public void setMonth(String month)
    {
        this.month = month;
    }

    /**
     * @return the divideNo
     */
    public int getDivideNo()
    {
        return divideNo;
    }

    /**
     * @param divideNo
     *            the divideNo to set
     */
    public void setDivideNo(int divideNo)
    {
        // The installment number is stored as given, with no bounds check against the number of
        // periods.
        this.divideNo = divideNo;
    }

    /**
     * @return the status
     */
    public int getStatus()
    {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status)
    {
        // The status code is stored unchecked; its meaning is set by whoever reads it.
        this.status = status;
    }

    /**
     * @return the autoId
     */
    public String getAutoId()
    {
        return autoId;
    }

    /**
     * @param autoId
     *            the autoId to set
     */
    public void setAutoId(String autoId)
    {
        this.autoId = autoId;
    }
}
