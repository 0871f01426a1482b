/*
 * Serializable holder for one recharge URL string. It performs no validation.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class InvestChongzhiAlipayInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private String rechargeUrl;

    public String getRechargeUrl() {
        return this.rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }
}
