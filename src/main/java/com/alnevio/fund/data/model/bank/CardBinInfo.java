package com.alnevio.fund.data.model.bank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 卡 bin 查询结果
 */
public class CardBinInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("bank_code")
    private String bankCode;
    @SerializedName("card_type")
    private String cardType;

    public String getBankCode() {
        return bankCode;
    }

    public String getCardType() {
        return cardType;
    }
}
