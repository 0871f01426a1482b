package com.alnevio.fund.data.model.bank;

import java.io.Serializable;

public class CardHolderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bankNo;
    private String phone;

    public CardHolderInfo(String bankNo, String phone) {
        this.bankNo = bankNo;
        this.phone = phone;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getPhone() {
        return phone;
    }
}
