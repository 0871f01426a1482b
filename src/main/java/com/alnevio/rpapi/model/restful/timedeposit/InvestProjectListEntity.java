/*
 * One project row of a time-deposit listing, bound by Gson from keys identical to the field names.
 * TimeDepositProjectResponse holds a list of these, and a static helper parses such a list from
 * raw JSON array text.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InvestProjectListEntity {

    /**
     * id : 2, 项目ID
     * timingRate : 7.5, 年化利率
     * timingInterval : 30, 期限(天数)
     * haveCastPercent : 50, 已认购百分比(0~100)
     * timingAttr : 新手项目   项目属性(新手项目/预约项目/天天项目/热销项目)
     * canBuy : true 能否购买
     */

    @SerializedName(value = "id")
    private int id;
    /**
     * Rate kept as text such as "7.5", so parse it before sorting or comparing numerically.
     */
    @SerializedName(value = "timingRate")
    private String timingRate;
    @SerializedName(value = "timingInterval")
    private int timingInterval;
    /**
     * Whole-number percent, so 50 means half subscribed; nothing here clamps it to the 0 to 100
     * range.
     */
    @SerializedName(value = "haveCastPercent")
    private int haveCastPercent;
    @SerializedName(value = "timingAttr")
    private String timingAttr;
    @SerializedName(value = "canBuy")
    private boolean canBuy;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList element type so Gson builds entities
     * rather than maps; a null input returns null and malformed text throws.
     */
    public static List<InvestProjectListEntity> arrayInvestProjectListEntityFromData(String str){
        Type listType = new TypeToken<ArrayList<InvestProjectListEntity>>(){}.getType();
        return new Gson().fromJson(str, listType);
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimingRate() {
        return timingRate;
    }

    public void setTimingRate(String timingRate) {
        this.timingRate = timingRate;
    }

    public int getTimingInterval() {
        return timingInterval;
    }

    public void setTimingInterval(int timingInterval) {
        this.timingInterval = timingInterval;
    }

    public int getHaveCastPercent() {
        return haveCastPercent;
    }

    public void setHaveCastPercent(int haveCastPercent) {
        this.haveCastPercent = haveCastPercent;
    }

    public String getTimingAttr() {
        return timingAttr;
    }

    public void setTimingAttr(String timingAttr) {
        this.timingAttr = timingAttr;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }
}
