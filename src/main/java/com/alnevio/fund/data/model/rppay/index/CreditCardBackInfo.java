/*
 * Receives the spending statistics shown on the back of a card, each as a title string paired with
 * a value string. @SerializedName maps every Java field to a differently named JSON key, so
 * renaming a Java field is harmless, but changing an annotation changes which key is read.
 */
package com.alnevio.fund.data.model.rppay.index;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 卡背面信息实体类
 */
public class CreditCardBackInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each title field starts with a default caption. Gson creates the object through its
     * no-argument constructor, so a title key missing from the JSON keeps that caption, while a
     * key that is present replaces it.
     */
    @SerializedName("consumeDaysTitle")
    private String cardUseDayTips = "使用示例钱包消费天数";

    /**
     * Values stay strings, so whatever the server sends, such as "12" or "1,200.50", is shown as
     * text without parsing. A missing key leaves the value null.
     */
    @SerializedName("consumeDays")
    private String cardUseDayValue;

    @SerializedName("allConsumeAmountTitle")
    private String cardConsumeTips = "累计消费金额";

    @SerializedName("allConsumeAmount")
    private String cardConsumeValue;

    @SerializedName("allCouponDiscountAmountTitle")
    private String cardBonusTips = "累计红包优惠";

    @SerializedName("allCouponDiscountAmount")
    private String cardBonusValue;


    @SerializedName("consumeMerchantsCountTitle")
    private String cardStoreTips = "您已消费过商家数";

    @SerializedName("consumeMerchantsCount")
    private String cardStoreValue;


    public String getCardBonusTips() {
        return cardBonusTips;
    }

    public void setCardBonusTips(String cardBonusTips) {
        this.cardBonusTips = cardBonusTips;
    }

    public String getCardBonusValue() {
        return cardBonusValue;
    }

    public void setCardBonusValue(String cardBonusValue) {
        this.cardBonusValue = cardBonusValue;
    }

    public String getCardConsumeTips() {
        return cardConsumeTips;
    }

    public void setCardConsumeTips(String cardConsumeTips) {
        this.cardConsumeTips = cardConsumeTips;
    }

    public String getCardConsumeValue() {
        return cardConsumeValue;
    }

    public void setCardConsumeValue(String cardConsumeValue) {
        this.cardConsumeValue = cardConsumeValue;
    }

    public String getCardStoreTips() {
        return cardStoreTips;
    }

    public void setCardStoreTips(String cardStoreTips) {
        this.cardStoreTips = cardStoreTips;
    }

    public String getCardStoreValue() {
        return cardStoreValue;
    }

    public void setCardStoreValue(String cardStoreValue) {
        this.cardStoreValue = cardStoreValue;
    }

    public String getCardUseDayTips() {
        return cardUseDayTips;
    }

    public void setCardUseDayTips(String cardUseDayTips) {
        this.cardUseDayTips = cardUseDayTips;
    }

    public String getCardUseDayValue() {
        return cardUseDayValue;
    }

    public void setCardUseDayValue(String cardUseDayValue) {
        this.cardUseDayValue = cardUseDayValue;
    }
}
