package com.alnevio.fund.data.model.life;

import java.io.Serializable;

/**
 * 本次支付使用的优惠
 */
public class CouponPayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public double amount;
}
