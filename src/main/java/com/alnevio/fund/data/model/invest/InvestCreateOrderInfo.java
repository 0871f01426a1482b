/*
 * Serializable result of an order-creation call: order number, a ticket string, nested bank
 * business info, two int status codes and a list of integers. Getters return the stored values and
 * setters replace them, without checks.
 */
package com.alnevio.fund.data.model.invest;

import com.alnevio.fund.data.model.mulitebank.BankBizInfo;

import java.io.Serializable;
import java.util.List;

public class InvestCreateOrderInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private BankBizInfo bankBizInfo;
    /**
     * Both int codes default to 0 when absent. The underscore names are the literal keys that a
     * field-name mapper would read.
     */
    private int bind_code;
    /**
     * The field is named mContinueList while its accessors use continueList. Bean-style tools see
     * continueList, but a field-name mapper such as Gson looks for the key mContinueList.
     */
    private List<Integer> mContinueList;
    private String orderNo;
    private int realname_code;
    private String ticket;

    public String getTicket() {
        return this.ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BankBizInfo getBankBizInfo() {
        return this.bankBizInfo;
    }

    public void setBankBizInfo(BankBizInfo bankBizInfo) {
        this.bankBizInfo = bankBizInfo;
    }

    /**
     * Returns the stored list itself, which may be null. Callers that change it change this
     * object.
     */
    public List<Integer> getContinueList() {
        return this.mContinueList;
    }

    public void setContinueList(List<Integer> continueList) {
        this.mContinueList = continueList;
    }

    public int getRealname_code() {
        return this.realname_code;
    }

    public void setRealname_code(int realname_code) {
        this.realname_code = realname_code;
    }

    public int getBind_code() {
        return this.bind_code;
    }

    public void setBind_code(int bind_code) {
        this.bind_code = bind_code;
    }
}
