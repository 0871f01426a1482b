/*
 * Describes one home page cell, built by one of two static converters from either a bonus entry or
 * a merchant entry. Each converter copies fields and turns int flags into booleans. type records
 * which source was used, and equals treats two cells as the same when type, itemType, typeKey and
 * title match.
 */
package com.alnevio.fund.data.model.rppay.index;

import com.alnevio.fund.data.model.rppay.redpacket.UserBonusEntity;

/**
 * @Description 首页栏目
 */
public class RpPayIndexGrid {

    /**
     * 类别 0:红包栏目  1:商家优惠栏目
     */
    public static final int GRID_TYPE_BONUS = 0;
    public static final int GRID_TYPE_STORE = 1;
    /**
     * Holds GRID_TYPE_BONUS or GRID_TYPE_STORE. A cell built from a null source keeps the default
     * 0, which reads as GRID_TYPE_BONUS.
     */
    public int type;

    public int itemType; //原栏目类型
    public String typeKey;

    public String title;
    public String pic;
    public String picContent;
    public String targetUrl; //用户红包栏目点击

    /**
     * Both flags are true only when the source's int value is exactly 1.
     */
    public boolean isActive;
    public boolean enableClick;

    @Override
    public boolean equals(Object o) {
        // pic, picContent, targetUrl and both flags are not compared, so two cells that differ
        // only in icon or clickability are equal.
        if (o == null || !(o instanceof RpPayIndexGrid)) {
            return false;
        }
        RpPayIndexGrid temp = (RpPayIndexGrid) o;
        // typeKey and title may be null for a grid built from a null entity or missing fields,
        // so they are compared null-safely. hashCode is not overridden, so
        // hash-based collections will not honour this equality.
        return this.type == temp.type && this.itemType == temp.itemType &&
                (this.typeKey == null ? temp.typeKey == null : this.typeKey.equals(temp.typeKey)) &&
                (this.title == null ? temp.title == null : this.title.equals(temp.title));
    }

    /**
     * Never returns null. A null entity gives a cell with type 0, null strings and false flags.
     * Otherwise getIsActive() of 1 makes isActive true, and 2 makes it false.
     */
    public static RpPayIndexGrid redPacket2Grid(UserBonusEntity entity) {
        RpPayIndexGrid bean = new RpPayIndexGrid();
        if (entity != null) {
            bean.type = GRID_TYPE_BONUS;
            bean.itemType = entity.getType();
            bean.typeKey = entity.getBonusCfgCode();
            bean.title = entity.getBonusDesc();
            bean.pic = entity.getIcon();
            bean.picContent = entity.getIconContent();
            bean.targetUrl = entity.getTargetUrl();
            bean.isActive = entity.getIsActive() == 1;
            bean.enableClick = entity.getEnableClick() == 1;
        }
        return bean;
    }

    /**
     * Uses the same mapping for a merchant entry, but targetUrl stays null because
     * MerchantSimpleInfo has no such field.
     */
    public static RpPayIndexGrid store2Grid(MerchantSimpleInfo simpleInfo) {
        RpPayIndexGrid bean = new RpPayIndexGrid();
        if (simpleInfo != null) {
            bean.type = GRID_TYPE_STORE;
            bean.itemType = simpleInfo.merchantsClassCfgType;
            bean.typeKey = simpleInfo.merchantsClassCfgCode;
            bean.title = simpleInfo.merchantsClassDesc;
            bean.pic = simpleInfo.icon;
            bean.picContent = simpleInfo.iconContent;
            bean.isActive = simpleInfo.isActive == 1;
            bean.enableClick = simpleInfo.enableClick == 1;
        }
        return bean;
    }

    @Override
    public String toString() {
        // A store cell titled "Food" with no picture prints "1-->Food#null".
        return type + "-->" + title + "#" + pic;
    }
}
