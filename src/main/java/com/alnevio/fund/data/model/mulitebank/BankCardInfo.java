package com.alnevio.fund.data.model.mulitebank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 已绑定的银行卡/支付宝帐号
 */
public class BankCardInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int type;
    private String name;
    @SerializedName("bank_code")
    private String bankCode;
    private String icon;
    @SerializedName("card_type")
    private String cardType;
    private String tail;
    @SerializedName("default")
    private int isdefaultCard;
    private int withdraw;
    private int maintain;
    @SerializedName("maintain_tip")
    private String maintainTip;
    @SerializedName("trade_limit")
    private double tradeLimit;
    @SerializedName("day_limit")
    private double dayLimit;
    private String limit;
    @SerializedName("head_pic")
    private String headPic;
    private double rechargeLowerTradeLimit;
    private int unbindType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTail() {
        return tail;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public int getIsdefaultCard() {
        return isdefaultCard;
    }

    public void setIsdefaultCard(int isdefaultCard) {
        this.isdefaultCard = isdefaultCard;
    }

    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    public int getMaintain() {
        return maintain;
    }

    public void setMaintain(int maintain) {
        this.maintain = maintain;
    }

    public String getMaintainTip() {
        return maintainTip;
    }

    public void setMaintainTip(String maintainTip) {
        this.maintainTip = maintainTip;
    }

    public double getTradeLimit() {
        return tradeLimit;
    }

    public void setTradeLimit(double tradeLimit) {
        this.tradeLimit = tradeLimit;
    }

    public void setDayLimit(double dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public double getRechargeLowerTradeLimit() {
        return rechargeLowerTradeLimit;
    }

    public void setRechargeLowerTradeLimit(double rechargeLowerTradeLimit) {
        this.rechargeLowerTradeLimit = rechargeLowerTradeLimit;
    }

    public int getUnbindType() {
        return unbindType;
    }

    public void setUnbindType(int unbindType) {
        this.unbindType = unbindType;
    }
}
