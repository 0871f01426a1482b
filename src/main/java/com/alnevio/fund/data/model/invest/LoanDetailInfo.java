/*
 * Loan detail bean filled by Gson, where @SerializedName maps the JSON keys to clearer field
 * names, such as orderno to loanID and type to method. Amounts, rates and day counts all stay
 * strings as received. The scalar fields are public and have only setters, while personInfo and
 * the contract list are private with a getter and a setter.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 借款明细
 */
public class LoanDetailInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("amount")
    public String loanAmount;// 借款金额

    @SerializedName("orderno")
    public String loanID;// 订单号

    @SerializedName("loanrate")
    public String loanRate;// 利率

    @SerializedName("divideno")
    public String divideNo;// 套号

    @SerializedName("day")
    public String day;// 借款有效天数

    /**
     * The JSON key type feeds method, so renaming this field keeps the mapping, but changing the
     * annotation value breaks it.
     */
    @SerializedName("type")
    public String method;// 还款方式

    @SerializedName("contractno")
    public String contractNo;// 合同编号

    @SerializedName("guaranty")
    public String guaranty;// 资产机构

    private LoanPersonInfo personInfo;// 人员信息

    /**
     * Read from the JSON key list, and stays null if that key is absent.
     */
    @SerializedName("list")
    private List<LoanDetailContractInfo> contractInfoList;// 合同列表

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setLoanRate(String loanRate) {
        this.loanRate = loanRate;
    }

    public void setDivideNo(String divideNo) {
        this.divideNo = divideNo;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setGuaranty(String guaranty) {
        this.guaranty = guaranty;
    }

    public LoanPersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(LoanPersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public List<LoanDetailContractInfo> getContractInfoList() {
        return contractInfoList;
    }

    public void setContractInfoList(List<LoanDetailContractInfo> contractInfoList) {
        this.contractInfoList = contractInfoList;
    }

}
