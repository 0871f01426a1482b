/*
 * Carries the home-page reply decoded by Gson: credit amounts, button texts and tips, flags and
 * counts, plus two nested lists of RpivilegeInfosEntity items and AdsBannerBeanEntity banners.
 * Gson matches JSON keys to the field names, not to the accessor names, so renaming a field
 * changes what is read. Each nested type offers a static helper that parses a JSON array of that
 * type alone, and all three classes are Serializable so a decoded page can be stored or handed on
 * whole.
 */
package com.alnevio.fund.data.model.rppay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpPayHomePageInfo implements Serializable {

    /**
     * Key strings exposed for other code; nothing in this class reads them or compares them with
     * RpivilegeInfosEntity.key.
     */
    public static final String KEY_MYCOUPON = "mycoupon";
    public static final String KEY_TRADERECORD = "traderecord";
    private static final long serialVersionUID = 1L;
    /**
     * The two credit values differ in type: this one is an int and fails to decode if the JSON
     * sends a fraction, while the next is a double and keeps it.
     */
    private int creditPayAmount;
    private double creditPayAvailableAmount;
    private String delayTitle;
    private String liftingQuotaButtonText;
    private String repayButtonText;
    private String repayTip;
    /**
     * A number, not a boolean; this class does not tie it to whether adsBannerBeans is empty or
     * null.
     */
    private int showAdsBanner;
    private List<RpivilegeInfosEntity> rpivilegeInfos;
    /**
     * The JSON key is adsBannerBeans, taken from this field, even though the accessors below are
     * named in the singular.
     */
    private List<AdsBannerBeanEntity> adsBannerBeans;

    /**
     * Read from JSON true or false; an absent key leaves it false, and likewise leaves
     * addresslistNum at 0.
     */
    private boolean bomb;
    private int addresslistNum;
    private int rpPayClickType;
    private String rpPayClickTip;

    /**
     * Stores the given list itself; no copy is made, so later changes to that list show through
     * getAdsBannerBean.
     */
    public void setAdsBannerBean(List<AdsBannerBeanEntity> adsBannerBean) {
        this.adsBannerBeans = adsBannerBean;
    }

    public void setCreditPayAmount(int creditPayAmount) {
        this.creditPayAmount = creditPayAmount;
    }

    public void setCreditPayAvailableAmount(double creditPayAvailableAmount) {
        this.creditPayAvailableAmount = creditPayAvailableAmount;
    }

    public void setDelayTitle(String delayTitle) {
        this.delayTitle = delayTitle;
    }

    public void setLiftingQuotaButtonText(String liftingQuotaButtonText) {
        this.liftingQuotaButtonText = liftingQuotaButtonText;
    }

    public void setRepayButtonText(String repayButtonText) {
        this.repayButtonText = repayButtonText;
    }

    public void setRepayTip(String repayTip) {
        this.repayTip = repayTip;
    }

    public void setShowAdsBanner(int showAdsBanner) {
        this.showAdsBanner = showAdsBanner;
    }

    public void setRpivilegeInfos(List<RpivilegeInfosEntity> rpivilegeInfos) {
        this.rpivilegeInfos = rpivilegeInfos;
    }

    public List<AdsBannerBeanEntity> getAdsBannerBean() {
        return adsBannerBeans;
    }

    public int getCreditPayAmount() {
        return this.creditPayAmount;
    }

    public double getCreditPayAvailableAmount() {
        return this.creditPayAvailableAmount;
    }

    public String getDelayTitle() {
        return this.delayTitle;
    }

    public String getLiftingQuotaButtonText() {
        return this.liftingQuotaButtonText;
    }

    public String getRepayButtonText() {
        return this.repayButtonText;
    }

    public String getRepayTip() {
        return this.repayTip;
    }

    public int getShowAdsBanner() {
        return this.showAdsBanner;
    }

    public List<RpivilegeInfosEntity> getRpivilegeInfos() {
        return this.rpivilegeInfos;
    }

    public boolean isBomb() {
        return bomb;
    }

    public void setBomb(boolean bomb) {
        this.bomb = bomb;
    }

    public int getAddresslistNum() {
        return addresslistNum;
    }

    public void setAddresslistNum(int addresslistNum) {
        this.addresslistNum = addresslistNum;
    }

    public int getRpPayClickType() {
        return rpPayClickType;
    }

    public void setRpPayClickType(int rpPayClickType) {
        this.rpPayClickType = rpPayClickType;
    }

    public String getRpPayClickTip() {
        return rpPayClickTip;
    }

    public void setRpPayClickTip(String rpPayClickTip) {
        this.rpPayClickTip = rpPayClickTip;
    }


    /**
     * One entry of the rpivilegeInfos list: texts, an icon, a key, red-point values, a target URL
     * and int codes for showType, state and type, all kept as received.
     */
    public static class RpivilegeInfosEntity implements Serializable {

        private static final long serialVersionUID = 1L;
        private String content;
        private String icon;
        private String key;
        /**
         * The red point comes as two fields, an int and a string, which Gson fills independently;
         * nothing here keeps them consistent.
         */
        private int redpoint;
        private String redpointValue;
        private int showType;
        private int state;
        private String targetUrl;
        private String title;
        private int type;
        /**
         * Declared with the other fields, so Gson reads subTitle from JSON even though its
         * accessors come last in the class.
         */
        private String subTitle;

        /**
         * Parses a bare JSON array of entries, e.g. [{"key":"k","type":2}] yields one entry with
         * key "k" and type 2 and every other field null or 0.
         */
        public static List<RpivilegeInfosEntity> arrayRpivilegeInfosEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<RpivilegeInfosEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setRedpoint(int redpoint) {
            this.redpoint = redpoint;
        }

        public void setRedpointValue(String redpointValue) {
            this.redpointValue = redpointValue;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public int getRedpoint() {
            return redpoint;
        }

        public String getRedpointValue() {
            return redpointValue;
        }

        public int getShowType() {
            return showType;
        }

        public int getState() {
            return state;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * A banner with two URLs; the helper below parses a JSON array of banners, returning null on
     * null or empty input.
     */
    public static class AdsBannerBeanEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String bannerContentUrl;
        private String bannerLogoUrl;

        public static List<AdsBannerBeanEntity> arrayAdsBannerBeanEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AdsBannerBeanEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public void setBannerContentUrl(String bannerContentUrl) {
            this.bannerContentUrl = bannerContentUrl;
        }

        public void setBannerLogoUrl(String bannerLogoUrl) {
            this.bannerLogoUrl = bannerLogoUrl;
        }

        public String getBannerContentUrl() {
            return bannerContentUrl;
        }

        public String getBannerLogoUrl() {
            return bannerLogoUrl;
        }
    }
}
