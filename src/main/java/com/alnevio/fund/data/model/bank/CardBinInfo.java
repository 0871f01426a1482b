package com.alnevio.fund.data.model.bank;

import java.io.Serializable;

/**
 * 卡 bin 查询结果
 */
public class CardBinInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bankCode;
    private String cardType;

    public String getBankCode() {
        return bankCode;
    }

    public String getCardType() {
        return cardType;
    }
}
