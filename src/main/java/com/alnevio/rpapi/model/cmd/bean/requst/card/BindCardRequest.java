/*
 * Card-binding payload whose setters for identity, real name, card number and mobile each pass the
 * value through RsaCipher.encrypt with the same embedded key string before storing it. The fields
 * and their getters therefore hold the encrypted form, and that form is what Gson serializes.
 * Province and city are stored and sent exactly as given.
 */
package com.alnevio.rpapi.model.cmd.bean.requst.card;

import com.alnevio.common.RsaCipher;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class BindCardRequest extends BaseEntity {

    @SerializedName("identity")
    private String identity;

    @SerializedName("realname")
    private String realName;

    @SerializedName("card_no")
    private String cardNo;

    @SerializedName("mobile")
    private String mobile;

    /**
     * The serialized key is spelled provice to match the field, and changing either spelling
     * changes the JSON that is produced.
     */
    @SerializedName("provice")
    private String provice;

    @SerializedName("city")
    private String city;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        // Encryption happens when the value is set, so passing a value read back from a getter
        // would encrypt text that is already encrypted; always pass the plain value.
        this.identity = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB", identity);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB", realName);
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB", cardNo);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = RsaCipher.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyHsytffxoakllGZEpHo3PxV2LTiDYET6XZfw8BKdG8TTcE1Vl5qhRqHIyOjJ+vWGAUj0auNfRAx65+PRxD0jQ33kuhHWGOgwyYvx77JuY9KmxxIeHladUaC21wUPtjf4wcb4lbrG5f4Rsasfq1jmwrVPliTJ4WJfvkTVH8ZZmNQIDAQAB", mobile);
    }

    public String getProvice() {
        return provice;
    }

    /**
     * Unlike identity, realName, cardNo and mobile, this value is stored without encryption.
     */
    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
