package com.alnevio.fund.data.model.sina;

import com.alnevio.fund.data.model.card.CardBindResponse;

import java.io.Serializable;

/**
 * 新浪通道绑卡 (B000251) 的应答: ticket、订单号, 验证短信码 (B000252) 时带回
 */
public class SinaBindInfo extends CardBindResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
