package com.alnevio.fund.data.model.card;

import java.io.Serializable;

/**
 * 银联通道绑卡 (B000251) 的应答: ticket、订单号, 验证短信码 (B000252) 时带回
 */
public class CardChannelInfo extends CardBindResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
