/*
 * Credit profile of a loan's borrower, filled by Gson, with @SerializedName turning the JSON keys
 * sex, certno, count, limit and history into gender, IDCard, creditCount, creditLimit and
 * loanHistory. Every field is public and a string except authList. The class offers only setters,
 * so readers access the fields directly.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 信用资料
 *
 */
public class LoanPersonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    public String name;// 名字

    @SerializedName("age")
    public String age;// 年龄

    @SerializedName("sex")
    public String gender;// 性别

    @SerializedName("count")
    public String creditCount;// 额度笔数

    @SerializedName("limit")
    public String creditLimit;// 额度使用

    @SerializedName("certno")
    public String IDCard;// 身份证号

    @SerializedName("mobile")
    public String mobile;// 手机号码

    @SerializedName("history")
    public String loanHistory;// 借款历史

    /**
     * Each element of the auth_list array becomes an InvestRpbDetailAuth, whose no-arg constructor
     * lets Gson build it.
     */
    @SerializedName("auth_list")
    public List<InvestRpbDetailAuth> authList;

    public void setAge(String age) {
        this.age = age;
    }

    public void setCreditCount(String creditCount) {
        this.creditCount = creditCount;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setIDCard(String idCard) {
        this.IDCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAuthList(List<InvestRpbDetailAuth> list) {
        this.authList = list;
    }

    public void setLoanHistory(String loanHistory) {
        this.loanHistory = loanHistory;
    }

}
