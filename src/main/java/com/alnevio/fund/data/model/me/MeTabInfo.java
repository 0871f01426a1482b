/*
 * Event payload carrying the me-tab red-dot flag, read from the JSON key myredpoint and passed
 * through the BaseEventBus base with an optional tag.
 */
package com.alnevio.fund.data.model.me;

import com.alnevio.fund.data.model.BaseEventBus;
import com.google.gson.annotations.SerializedName;

public class MeTabInfo extends BaseEventBus
{

    @SerializedName("myredpoint")
    public int flagRedPoint;

    public MeTabInfo()
    {
        super();
    }

    public MeTabInfo(String tag)
    {
        super(tag);
    }

    /**
     * setFlagRedPoint:(设置是否需要显示红点)
     * 
     * @param flagRedPoint 是否需要显示红点,1显示0不显示
     */
    public void setFlagRedPoint(int flagRedPoint)
    {
        this.flagRedPoint = flagRedPoint;
    }

    /**
     * isFlagRedPoint:（是否需要显示红点）
     * 
     * @return true 显示 false 不显示
     */
    public boolean isFlagRedPoint()
    {
        // Any nonzero value counts as shown, so 2 gives true, not just 1.
        return (flagRedPoint == 0) ? false : true;
    }

    @Override
    public String toString()
    {
        StringBuilder content = new StringBuilder();
        // Prints the inherited tag and the raw flag: a tag of x with flag 1 gives x#1.
        content.append(tag).append("#").append(flagRedPoint);
        return content.toString();
    }
}
