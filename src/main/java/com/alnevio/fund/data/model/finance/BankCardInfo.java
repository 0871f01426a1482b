/*
 * Serializable bean for one bank card, made up entirely of strings: id, full number, number tail,
 * bank code and name, icon URL, card type and a default marker. Getters return fields as stored
 * and setters overwrite them, with no validation or formatting.
 */
package com.alnevio.fund.data.model.finance;

import java.io.Serializable;

public class BankCardInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private String autoId;
    /**
     * The full number and its tail are stored separately. Nothing here derives the tail from the
     * number or checks that they agree.
     */
    private String bankCardNo;
    private String bankCardNoTail;
    private String bankCode;
    private String bankName;
    /**
     * Field and accessors use the all-lowercase name bankiconurl, so a name-based mapper needs
     * that exact key.
     */
    private String bankiconurl;
    private String cardType;
    /**
     * Held as a String rather than a boolean, so callers must compare text to decide whether a
     * card is the default.
     */
    private String isdefault;

    public String getBankCardNo() {
        return this.bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardNoTail() {
        return this.bankCardNoTail;
    }

    public void setBankCardNoTail(String bankCardNoTail) {
        this.bankCardNoTail = bankCardNoTail;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAutoId() {
        return this.autoId;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }

    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBankiconurl() {
        return this.bankiconurl;
    }

    public void setBankiconurl(String bankiconurl) {
        this.bankiconurl = bankiconurl;
    }

    public String getIsdefault() {
        return this.isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
