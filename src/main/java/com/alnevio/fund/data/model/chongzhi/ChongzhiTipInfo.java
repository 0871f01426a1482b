/*
 * Carries a single recharge hint text as a Serializable bean; the field stays null until
 * setRechargeHintText is called.
 */
package com.alnevio.fund.data.model.chongzhi;

import java.io.Serializable;

/**
 *<b>功能描述：</b>充值提示
 */
public class ChongzhiTipInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 充值提示
     */
    private String rechargeHintText;

    public String getRechargeHintText() {
        return rechargeHintText;
    }

    public void setRechargeHintText(String rechargeHintText) {
        this.rechargeHintText = rechargeHintText;
    }
}
