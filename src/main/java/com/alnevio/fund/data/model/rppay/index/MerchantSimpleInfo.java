/*
 * Mirrors one merchant category entry with public fields and setters only.
 * RpPayIndexGrid.store2Grid reads these fields directly to build a store cell for the home page.
 */
package com.alnevio.fund.data.model.rppay.index;

import java.io.Serializable;

public class MerchantSimpleInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * store2Grid never reads displayPosition or type, so neither value reaches the grid cell.
     */
    public int displayPosition;
    /**
     * Treated as a flag. store2Grid makes enableClick true only when the value is exactly 1, so 0,
     * 2 or -1 all mean not clickable, and isActive follows the same rule.
     */
    public int enableClick;
    public String icon;
    public String iconContent;
    public int isActive;
    /**
     * Becomes typeKey of the grid item and takes part in RpPayIndexGrid.equals, which compares
     * it null-safely.
     */
    public String merchantsClassCfgCode;
    /**
     * Copied into the cell's itemType. merchantsClassDesc becomes the cell's title and icon
     * becomes its pic.
     */
    public int merchantsClassCfgType;
    public String merchantsClassDesc;
    public int type;

    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    public void setEnableClick(int enableClick) {
        this.enableClick = enableClick;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconContent(String iconContent) {
        this.iconContent = iconContent;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setMerchantsClassCfgCode(String merchantsClassCfgCode) {
        this.merchantsClassCfgCode = merchantsClassCfgCode;
    }

    public void setMerchantsClassCfgType(int merchantsClassCfgType) {
        this.merchantsClassCfgType = merchantsClassCfgType;
    }

    public void setMerchantsClassDesc(String merchantsClassDesc) {
        this.merchantsClassDesc = merchantsClassDesc;
    }

    public void setType(int type) {
        this.type = type;
    }
}
