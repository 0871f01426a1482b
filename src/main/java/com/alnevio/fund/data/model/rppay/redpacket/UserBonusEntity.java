/*
 * Describes one bonus category for the home page. The static helper parses a JSON array into these
 * entries, and RpPayIndexGrid.redPacket2Grid turns each into a grid cell. Fields use their own
 * names as JSON keys, and the int flags isActive and enableClick become booleans in the grid only
 * when equal to 1.
 */
package com.alnevio.fund.data.model.rppay.redpacket;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserBonusEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String KEY_OBJECT_BONUS = "objectBonus";
    public static final String KEY_FRESHER_BONUS = "fresherBonus";
    public static final String KEY_MERCHANTSDISCOUNT_BONUS = "merchantsDiscountBonus";
    public static final String KEY_SHARED_BONUS = "sharedBonus";


    /**
     * Becomes the grid's typeKey; RpPayIndexGrid.equals compares it null-safely, so a missing
     * value only equals another missing one.
     */
    private String bonusCfgCode;

    /**
     * redPacket2Grid does not copy bonusCfgType; the grid's itemType comes from type instead.
     */
    private int bonusCfgType;

    private String bonusDesc;

    private String icon;

    private String iconContent;

    private int isActive;

    /**
     * The only source of a grid cell's targetUrl, which store cells never get.
     */
    private String targetUrl;

    private int type;

    private int enableClick;

    /**
     * The TypeToken subclass keeps ArrayList<UserBonusEntity> at runtime, so Gson returns real
     * entities. A null or empty string returns null.
     */
    public static List<UserBonusEntity> arrayUserBonusClassifyInfosEntityFromData(String str) {

        Type listType = new TypeToken<ArrayList<UserBonusEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getBonusCfgCode() {
        return bonusCfgCode;
    }

    public void setBonusCfgCode(String bonusCfgCode) {
        this.bonusCfgCode = bonusCfgCode;
    }

    public int getBonusCfgType() {
        return bonusCfgType;
    }

    public void setBonusCfgType(int bonusCfgType) {
        this.bonusCfgType = bonusCfgType;
    }

    public String getBonusDesc() {
        return bonusDesc;
    }

    public void setBonusDesc(String bonusDesc) {
        this.bonusDesc = bonusDesc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconContent() {
        return iconContent;
    }

    public void setIconContent(String iconContent) {
        this.iconContent = iconContent;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnableClick() {
        return enableClick;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }
}
