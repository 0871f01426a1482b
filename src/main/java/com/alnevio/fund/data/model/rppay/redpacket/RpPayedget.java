/*
 * Models one red packet or coupon from the server: its type, face value, merchant, descriptions
 * and an optional nested block of share details. Gson fills the private fields by reflection,
 * using each field name as the JSON key. The static helper turns a JSON array into a list of
 * packets, and OrderPacketInfo holds such lists.
 */
package com.alnevio.fund.data.model.rppay.redpacket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpPayedget implements java.io.Serializable {

    /**
     * With the UID fixed at 1, Java deserialization still accepts data written before fields were
     * added or removed. Unknown fields are skipped, and new ones get default values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 静态红包
     */
    public static final int BONUS_TYPE_STATIC = 0;
    /**
     * 动态红包
     */
    public static final int BONUS_TYPE_DYNAMIC = 1;
    /**
     * 实物红包
     */
    public static final int BONUS_TYPE_MATTER = 2;
    /**
     * 商家红包
     */
    public static final int BONUS_TYPE_MERCHANT = 100;
    /**
     * 晒单红包,分享红包
     */
    public static final int BONUS_TYPE_SHARE = 508;


    private String activatedConditionDescription;
    private int count;
    private double faceValue;
    /**
     * id and merchantsId are longs, so JSON numbers beyond the int range are read without
     * overflow.
     */
    private long id;
    private long merchantsId;
    private String merchantsLogo;

    private String redPacketExplanation;
    private String redPacketLogo;
    /**
     * Compared against the BONUS_TYPE constants 0, 1, 2, 100 and 508. Nothing in this class limits
     * it to those values, so a value such as 3 is stored as is.
     */
    private int redPacketType;
    private String redPacketTypeDescription;
    private String scopeDescription;
    private int status;
    private String targetUrl;
    private String timeLimitDescription;

    /**
     * Null when the JSON has no personalizedTagInfo object.
     */
    private PersonalizedTagInfo personalizedTagInfo;

    /**
     * The TypeToken keeps the element type ArrayList<RpPayedget> at runtime. A null or empty
     * string returns null, and malformed JSON throws a JsonSyntaxException.
     */
    public static List<RpPayedget> arrayRpPayedgetFromData(String str) {

        Type listType = new TypeToken<ArrayList<RpPayedget>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public void setActivatedConditionDescription(String activatedConditionDescription) {
        this.activatedConditionDescription = activatedConditionDescription;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The int argument is widened to double, so setFaceValue(5) stores 5.0 and only whole amounts
     * can be set this way. Gson writes the field directly, so it can still store fractional values
     * such as 5.5.
     */
    public void setFaceValue(int faceValue) {
        this.faceValue = faceValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMerchantsId(long merchantsId) {
        this.merchantsId = merchantsId;
    }

    public void setMerchantsLogo(String merchantsLogo) {
        this.merchantsLogo = merchantsLogo;
    }

    public void setRedPacketExplanation(String redPacketExplanation) {
        this.redPacketExplanation = redPacketExplanation;
    }

    public void setRedPacketLogo(String redPacketLogo) {
        this.redPacketLogo = redPacketLogo;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setRedPacketTypeDescription(String redPacketTypeDescription) {
        this.redPacketTypeDescription = redPacketTypeDescription;
    }

    public void setScopeDescription(String scopeDescription) {
        this.scopeDescription = scopeDescription;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTimeLimitDescription(String timeLimitDescription) {
        this.timeLimitDescription = timeLimitDescription;
    }

    public String getActivatedConditionDescription() {
        return activatedConditionDescription;
    }

    public int getCount() {
        return count;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public long getId() {
        return id;
    }

    public long getMerchantsId() {
        return merchantsId;
    }

    public String getMerchantsLogo() {
        return merchantsLogo;
    }

    public String getRedPacketExplanation() {
        return redPacketExplanation;
    }

    public String getRedPacketLogo() {
        return redPacketLogo;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public String getRedPacketTypeDescription() {
        return redPacketTypeDescription;
    }

    public String getScopeDescription() {
        return scopeDescription;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTimeLimitDescription() {
        return timeLimitDescription;
    }

    public PersonalizedTagInfo getPersonalizedTagInfo() {
        return personalizedTagInfo;
    }

    public void setPersonalizedTagInfo(PersonalizedTagInfo personalizedTagInfo) {
        this.personalizedTagInfo = personalizedTagInfo;
    }


    /**
     * Declared static so Gson and Java serialization can create it without an enclosing
     * RpPayedget. It must stay Serializable, because a non-null instance is serialized as part of
     * its outer packet.
     */
    public static class PersonalizedTagInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String shareTitle;
        private String shareDesc;
        private String shareLogoUrl;
        private String shareLink;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareLogoUrl() {
            return shareLogoUrl;
        }

        public void setShareLogoUrl(String shareLogoUrl) {
            this.shareLogoUrl = shareLogoUrl;
        }

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }
    }
}
