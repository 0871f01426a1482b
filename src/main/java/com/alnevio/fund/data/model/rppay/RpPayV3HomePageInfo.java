/*
 * Holds the version-3 home-page reply, which Gson decodes into nested model objects for credit,
 * bonus, banners, privileges and nearby stores, plus flags, counts and tip text. Several fields
 * are renamed through @SerializedName, so the JSON key and the Java name differ:
 * clickUserPageStatus fills authCompleteClickState, consumePivilegeInfos fills
 * consumePrivilegeInfos, addresslistNum fills addressListNum and nearByMerchantsTitle fills
 * nearStoreTypeTitle. The static helper at the end parses a JSON array of whole replies.
 */
package com.alnevio.fund.data.model.rppay;

import com.alnevio.fund.data.model.rppay.index.AdsBannerBeansEntity;
import com.alnevio.fund.data.model.rppay.index.ConsumePrivilegeInfoEntity;
import com.alnevio.fund.data.model.rppay.index.MerchantSimpleInfo;
import com.alnevio.fund.data.model.rppay.redpacket.RpPayCreditInfo;
import com.alnevio.fund.data.model.rppay.redpacket.UserBonusEntity;
import com.alnevio.fund.data.model.rppay.redpacket.UserBonusInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RpPayV3HomePageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson decodes each nested type through its own fields; a missing key leaves the reference
     * null.
     */
    private RpPayCreditInfo creditInfo;
    private List<UserBonusEntity> userBonusClassifyInfos;
    private UserBonusInfo bonusPriInfo;
    private List<AdsBannerBeansEntity> adsBannerBeans;
    /**
     * The annotation pins the JSON key, so this field and consumePrivilegeInfos below can be
     * renamed in Java without changing what Gson reads; consumePrivilegeInfos is a single object,
     * so the JSON must send an object there, not an array.
     */
    @SerializedName(value = "clickUserPageStatus")
    private int authCompleteClickState;

    //rp消费权益列表
    @SerializedName(value = "consumePivilegeInfos")
    private ConsumePrivilegeInfoEntity consumePrivilegeInfos;

    private int showAdsBanner;

    private boolean bomb;
    /**
     * The annotation repeats the field name, which keeps the JSON key fixed if the field is
     * renamed.
     */
    @SerializedName(value = "afterUploadContactDelay")
    private int afterUploadContactDelay;
    /**
     * The JSON key keeps a lower-case l, addresslistNum, while the Java field and its accessors
     * use addressListNum.
     */
    @SerializedName(value = "addresslistNum")
    private int addressListNum;

    private int rpPayClickType;
    private String rpPayClickTip;

    //附近添加标题
    @SerializedName(value = "nearByMerchantsTitle")
    private String nearStoreTypeTitle = "";
    /**
     * The title just above starts as "", so a reply without nearByMerchantsTitle leaves an empty
     * string rather than null; storeList has no such default and stays null when absent.
     */
    private List<MerchantSimpleInfo> storeList;

    public RpPayCreditInfo getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(RpPayCreditInfo creditInfo) {
        this.creditInfo = creditInfo;
    }

    public UserBonusInfo getBonusPriInfo() {
        return bonusPriInfo;
    }

    public void setBonusPriInfo(UserBonusInfo bonusPriInfo) {
        this.bonusPriInfo = bonusPriInfo;
    }

    public ConsumePrivilegeInfoEntity getConsumePrivilegeInfos() {
        return consumePrivilegeInfos;
    }

    public void setConsumePrivilegeInfos(ConsumePrivilegeInfoEntity consumePrivilegeInfos) {
        this.consumePrivilegeInfos = consumePrivilegeInfos;
    }

    public String getRpPayClickTip() {
        return rpPayClickTip;
    }

    public void setRpPayClickTip(String rpPayClickTip) {
        this.rpPayClickTip = rpPayClickTip;
    }

    public int getRpPayClickType() {
        return rpPayClickType;
    }

    public void setRpPayClickType(int rpPayClickType) {
        this.rpPayClickType = rpPayClickType;
    }

    public int getShowAdsBanner() {
        return showAdsBanner;
    }

    public void setShowAdsBanner(int showAdsBanner) {
        this.showAdsBanner = showAdsBanner;
    }

    public boolean isBomb() {
        return bomb;
    }

    public void setBomb(boolean bomb) {
        this.bomb = bomb;
    }

    public int getAddressListNum() {
        return addressListNum;
    }

    public void setAddressListNum(int addressListNum) {
        this.addressListNum = addressListNum;
    }

    public List<AdsBannerBeansEntity> getAdsBannerBeans() {
        return adsBannerBeans;
    }

    public void setAdsBannerBeans(List<AdsBannerBeansEntity> adsBannerBeans) {
        this.adsBannerBeans = adsBannerBeans;
    }

    public List<UserBonusEntity> getUserBonusClassifyInfos() {
        return userBonusClassifyInfos;
    }

    public void setUserBonusClassifyInfos(List<UserBonusEntity> userBonusClassifyInfos) {
        this.userBonusClassifyInfos = userBonusClassifyInfos;
    }

    public List<MerchantSimpleInfo> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<MerchantSimpleInfo> storeList) {
        this.storeList = storeList;
    }

    public String getNearStoreTypeTitle() {
        return nearStoreTypeTitle;
    }

    public void setNearStoreTypeTitle(String nearStoreTypeTitle) {
        this.nearStoreTypeTitle = nearStoreTypeTitle;
    }

    public int getAuthCompleteClickState() {
        return authCompleteClickState;
    }

    public void setAuthCompleteClickState(int authCompleteClickState) {
        this.authCompleteClickState = authCompleteClickState;
    }

    public int getAfterUploadContactDelay() {
        return afterUploadContactDelay;
    }

    public void setAfterUploadContactDelay(int afterUploadContactDelay) {
        this.afterUploadContactDelay = afterUploadContactDelay;
    }

    /**
     * Parses a JSON array of replies into ArrayList<RpPayV3HomePageInfo> through a TypeToken; null
     * or empty input gives null, and malformed text throws.
     */
    public static List<RpPayV3HomePageInfo> arrayRpRayV3HomePageInfoFromData(String str) {

        Type listType = new TypeToken<ArrayList<RpPayV3HomePageInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
