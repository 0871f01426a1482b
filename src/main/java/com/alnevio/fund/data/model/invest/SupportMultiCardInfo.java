/*
 * Serializable flag bean for multi-card support. supportMultiCard starts at 1, so an object never
 * set reports support.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 多卡格式
 *
 */
public class SupportMultiCardInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    private int supportMultiCard = 1;//1表示支持多卡

    public int getSupportMultiCard() {
        return supportMultiCard;
    }

    public void setSupportMultiCard(int supportMultiCard) {
        this.supportMultiCard = supportMultiCard;
    }
}
