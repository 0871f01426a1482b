/*
 * Builds the header above a group of home page cells. It comes either from bonus info, which also
 * supplies a tip label and state, or from a plain title for the store group.
 */
package com.alnevio.fund.data.model.rppay.index;

import com.alnevio.fund.data.model.rppay.redpacket.UserBonusInfo;

public class RpPayIndexGridHead {

    public int type;
    public String title;

    public String targetUrl;

    //--------------------------------------------------------------------------------
    /**
     * 标签提示
     */
    public int tipsState = 0; //默认状态
    public String tipsStr;

    /**
     * Any nonzero tipsState, including a negative one, shows the tip. In bonusInfo2Head the state
     * comes straight from getRedpoint.
     */
    public boolean showTips() {
        return tipsState != 0;
    }

    @Override
    public String toString() {
        return type + "-->" + title + "#" + tipsStr;
    }

    /**
     * A null info returns a header with type 0, a null title and tipsState 0, so no tip shows.
     */
    public static RpPayIndexGridHead bonusInfo2Head(UserBonusInfo info) {
        RpPayIndexGridHead head = new RpPayIndexGridHead();
        if (info != null) {
            head.type = RpPayIndexGrid.GRID_TYPE_BONUS;
            head.title = info.getTitle();
            head.targetUrl = info.getTargetUrl();
            head.tipsStr = info.getRedpointValue();
            head.tipsState = info.getRedpoint();
        }
        return head;
    }

    /**
     * targetUrl and tipsStr stay null and tipsState stays 0, so a store header shows no tip unless
     * the fields are set afterwards.
     */
    public static RpPayIndexGridHead storeInfo2Head(String title) {
        RpPayIndexGridHead bean = new RpPayIndexGridHead();
        bean.type = RpPayIndexGrid.GRID_TYPE_STORE;
        bean.title = title;
        return bean;
    }

}
