/*
 * Carries the amounts for repaying a loan in instalments. It holds totals over all periods (loan
 * plus instalment fees, fee totals, overdue penalties) and the principal, fee and late fee due in
 * the current period. It also holds the available assets, the tendercategory code, and links to
 * the bank card, the loan order id and the loan-list entry. Every method is a plain getter or
 * setter over one field, with no calculation or validation, so whoever fills it must keep the
 * totals consistent with the per-period values. Java serialization of an instance works only if
 * the BankCardInfo and MyLoanListInfo it holds, when non-null, are serializable too.
 */
package com.alnevio.fund.data.model.loan;

import com.alnevio.fund.data.model.finance.BankCardInfo;

import java.io.Serializable;

/**
 * 分期还款数据类
 * 
 */
public class LoanPayPeriodInfo implements Serializable
{

    /**
     * Fixed at 1L so serialized copies stay readable after compatible field changes; changing it
     * makes previously written copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 贷款金额+分期支付手续费
    private double            allPeriodAccount;

    // 总分期支付手续费
    private double            allPeriodFee;

    // 分期支付手续费
    private double            allPeriodPaymentFee;

    // 总逾期费
    private double            allPeriodPenalty;

    // 当期应还本金
    private double            currentperiodAccount;

    // 当期分期手续费
    private double            currentperiodFee;

    // 当期逾期费
    private double            currentperiodLatepaymentfee;

    // 银行卡信息
    private BankCardInfo      bankCardInfo;

    // 贷款ID
    private String            orderAutoId;

    // 可用资产
    private double            availableassets;

    /**
     * 借款类别
     */
    private int               tendercategory;

    // 配置用我的贷款列表信息结构
    private MyLoanListInfo    myLoanListInfo;

    /**
     * 
     * getAllPeriodAccount:(贷款金额+分期支付手续费)
     * 
     * @return 贷款金额+分期支付手续费
     */
    public double getAllPeriodAccount()
    {
        // Returned as stored; nothing here adds the loan amount and the fee, so this value goes
        // stale if only allPeriodFee or allPeriodPaymentFee is changed afterwards.
        return allPeriodAccount;
    }

    /**
     * 设置贷款金额+分期支付手续费
     * 
     * @param allPeriodAccount 贷款金额+分期支付手续费
     */
    public void setAllPeriodAccount(double allPeriodAccount)
    {
        this.allPeriodAccount = allPeriodAccount;
    }

    /**
     * 
     * getAllPeriodFee:(总分期支付手续费)
     * 
     * @return 总分期支付手续费
     */
    public double getAllPeriodFee()
    {
        return allPeriodFee;
    }

    /**
     * 设置总分期支付手续费
     * 
     * @param allPeriodFee 总分期支付手续费
     */
    public void setAllPeriodFee(double allPeriodFee)
    {
        this.allPeriodFee = allPeriodFee;
    }

    /**
     * 
     * getAllPeriodPenalty:(总逾期费)
     * 
     * @return 总逾期费
     */
    public double getAllPeriodPenalty()
    {
        return allPeriodPenalty;
    }

    /**
     * 设置总逾期费
     * 
     * @param allPeriodPenalty总逾期费
     */
    public void setAllPeriodPenalty(double allPeriodPenalty)
    {
        this.allPeriodPenalty = allPeriodPenalty;
    }

    /**
     * @return the allPeriodPaymentFee
     */
    public double getAllPeriodPaymentFee()
    {
        return allPeriodPaymentFee;
    }

    /**
     * @param allPeriodPaymentFee
     *            the allPeriodPaymentFee to set
     */
    public void setAllPeriodPaymentFee(double allPeriodPaymentFee)
    {
        this.allPeriodPaymentFee = allPeriodPaymentFee;
    }

    /**
     * 
     * getCurrentperiodAccount:(当期应还本金)
     * 
     * @return 当期应还本金
     */
    public double getCurrentperiodAccount()
    {
        // All amounts are binary doubles, so sums can carry rounding error: 0.1 + 0.2 yields
        // 0.30000000000000004. Round before display or comparison.
        return currentperiodAccount;
    }

    /**
     * 设置当期应还本金
     * 
     * @param currentperiodAccount当期应还本金
     */
    public void setCurrentperiodAccount(double currentperiodAccount)
    {
        this.currentperiodAccount = currentperiodAccount;
    }

    /**
     * 
     * getCurrentperiodFee:(当期分期手续费)
     * 
     * @return 当期分期手续费
     */
    public double getCurrentperiodFee()
    {
        return currentperiodFee;
    }

    /**
     * 设置当期分期手续费
     * 
     * @param currentperiodFee当期分期手续费
     */
    public void setCurrentperiodFee(double currentperiodFee)
    {
        this.currentperiodFee = currentperiodFee;
    }

    /**
     * 
     * getCurrentperiodLatepaymentfee:(当期逾期费)
     * 
     * @return 当期逾期费
     */
    public double getCurrentperiodLatepaymentfee()
    {
        return currentperiodLatepaymentfee;
    }

    /**
     * 设置当期逾期费
     * 
     * @param currentperiodLatepaymentfee当期逾期费
     */
    public void setCurrentperiodLatepaymentfee(double currentperiodLatepaymentfee)
    {
        this.currentperiodLatepaymentfee = currentperiodLatepaymentfee;
    }

    /**
     * getBankCardInfo:(银行卡信息)
     * 
     * @return 银行卡信息
     */
    public BankCardInfo getBankCardInfo()
    {
        // Returns the held reference itself, so changes made to the returned card object are seen
        // through this instance.
        return bankCardInfo;
    }

    /**
     * 设置银行卡信息
     * 
     * @param bankCardInfo 银行卡信息
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo)
    {
        // Accepts null, which is also what getBankCardInfo returns before any set.
        this.bankCardInfo = bankCardInfo;
    }

    /**
     * 
     * getOrderAutoId:(贷款ID)
     * 
     * @return 贷款ID
     */
    public String getOrderAutoId()
    {
        // Null until setOrderAutoId is called; no format check is applied to the id.
        return orderAutoId;
    }

    /**
     * 设置贷款ID
     * 
     * @param orderAutoId 贷款ID
     */
    public void setOrderAutoId(String orderAutoId)
    {
        this.orderAutoId = orderAutoId;
    }

    /**
     * 
     * getMyLoanListInfo:(配置用我的贷款列表信息结构)
     * 
     * @return 配置用我的贷款列表信息结构
     */
    public MyLoanListInfo getMyLoanListInfo()
    {
        return myLoanListInfo;
    }

    /**
     * 设置配置用我的贷款列表信息结构
     * 
     * @param myLoanListInfo配置用我的贷款列表信息结构
     */
    public void setMyLoanListInfo(MyLoanListInfo myLoanListInfo)
    {
        this.myLoanListInfo = myLoanListInfo;
    }

    /**
     * 
     * getAvailableassets:(可用资产)
     * 
     * @return 可用资产
     */
    public double getAvailableassets()
    {
        // Reads 0.0 when never set, which callers cannot tell apart from a real zero balance.
        return availableassets;
    }

    /**
     * 设置可用资产
     * 
     * @param availableassets 可用资产
     */
    public void setAvailableassets(double availableassets)
    {
        this.availableassets = availableassets;
    }

    /**
     * @return the tendercategory
     */
    public int getTendercategory()
    {
        // Reads 0 when unset; the setter stores any int without range checking.
        return tendercategory;
    }

    /**
     * @param tendercategory
     *            the tendercategory to set
     */
    public void setTendercategory(int tendercategory)
    {
        this.tendercategory = tendercategory;
    }
}
