/*
 * Holds a card withdrawal configuration that Gson fills from snake_case JSON keys, one field per
 * key, plus a nested addition object and a list of tip lines. Integer flags are exposed raw
 * through getIs...() and as booleans through is...() methods that compare with 1, except
 * isShowFrozen, which tests for 0. The T0 and T1 time texts are read through the addition object,
 * with an empty-string fallback, and getCardRule joins the tips into one multi-line text.
 */
package com.alnevio.rpapi.model.cmd.bean.response.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys missing from the JSON leave fields at Java defaults: 0 for the int flags, so each comparing
 * boolean reads false, and null for strings, addition and tips.
 */
public class WithdrawCardConfigResponse extends BaseEntity {

    /**
     * time_tip : 您为信用卡的起始额度及日限额或临时提升额度（如有）之和的95%
     * t0_maintain_tip : x点-x点银行维护，x点后正常提现
     * is_balance_limit_t0 : 1
     * tip_balance_limit_t0 : 您的信用卡余额仅只能小等于于日限额
     * t0_month_remain : 99
     * trade_limit : 1000
     * day_limit : 100000
     * is_t0_maintain : 0
     * input_t0 : 10000
     * input_t1 : 2
     * rich_time_tip : 未清算积分保护期，到期自动清算，支持提取
     * t1_day_remain : 99
     * withdraw_min : 10.0
     * tips : ["1.","2."]
     * is_show_frozen_list : 1
     * is_show_balance_tip_t0 : 1
     */

    @SerializedName(value = "time_tip")
    private String timeTip;
    @SerializedName(value = "t0_maintain_tip")
    private String t0MaintainTip;
    @SerializedName(value = "is_balance_limit_t0")
    private int isBalanceLimitT0;
    @SerializedName(value = "tip_balance_limit_t0")
    private String tipBalanceLimitT0;
    @SerializedName(value = "t0_month_remain")
    private int t0MonthRemain;
    @SerializedName(value = "trade_limit")
    private int tradeLimit;
    /**
     * The day limit, inputT0 and inputT1 are kept as text while trade_limit is an int, so callers
     * must parse these before comparing amounts.
     */
    @SerializedName(value = "day_limit")
    private String dayLimit;
    @SerializedName(value = "is_t0_maintain")
    private int isT0Maintain;
    @SerializedName(value = "input_t0")
    private String inputT0;
    @SerializedName(value = "input_t1")
    private String inputT1;
    @SerializedName(value = "rich_time_tip")
    private String richTimeTip;
    @SerializedName(value = "t1_day_remain")
    private int t1DayRemain;
    /**
     * Minimum withdrawal as a double, e.g. 10.0; it is binary floating point, so convert to a
     * decimal type before exact money comparisons.
     */
    @SerializedName(value = "withdraw_min")
    private double withdrawMin;
    /**
     * Read only through isShowFrozen, whose test has the opposite sense to the other flags: 0
     * makes it true and 1 makes it false.
     */
    @SerializedName(value = "is_show_frozen_list")
    private int isShowFrozenList;
    @SerializedName(value = "is_show_balance_tip_t0")
    private int isShowBalanceTipT0;
    /**
     * Null when the response has no addition key; getT0Time and getT1Time check for that instead
     * of throwing.
     */
    @SerializedName(value = "addition")
    private AdditionEntity addition;
    @SerializedName(value = "tips")
    private List<String> tips;

    public String getTimeTip() {
        return timeTip;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    public String getT0MaintainTip() {
        return t0MaintainTip;
    }

    public void setT0MaintainTip(String t0MaintainTip) {
        this.t0MaintainTip = t0MaintainTip;
    }

    public int getIsBalanceLimitT0() {
        return isBalanceLimitT0;
    }

    /**
     * True only for exactly 1, while 0, 2 or any other value gives false; isT0Maintain and
     * isShowBalanceTipT0 follow the same rule.
     */
    public boolean isBalanceLimitT0() {
        return isBalanceLimitT0 == 1;
    }

    public void setIsBalanceLimitT0(int isBalanceLimitT0) {
        this.isBalanceLimitT0 = isBalanceLimitT0;
    }

    public int getT0MonthRemain() {
        return t0MonthRemain;
    }

    public void setT0MonthRemain(int t0MonthRemain) {
        this.t0MonthRemain = t0MonthRemain;
    }

    public int getTradeLimit() {
        return tradeLimit;
    }

    public void setTradeLimit(int tradeLimit) {
        this.tradeLimit = tradeLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getIsT0Maintain() {
        return isT0Maintain;
    }

    public boolean isT0Maintain() {
        return isT0Maintain == 1;
    }

    public void setIsT0Maintain(int isT0Maintain) {
        this.isT0Maintain = isT0Maintain;
    }

    public String getInputT0() {
        return inputT0;
    }

    public void setInputT0(String inputT0) {
        this.inputT0 = inputT0;
    }

    public String getInputT1() {
        return inputT1;
    }

    public void setInputT1(String inputT1) {
        this.inputT1 = inputT1;
    }

    public AdditionEntity getAddition() {
        return addition;
    }

    public void setAddition(AdditionEntity addition) {
        this.addition = addition;
    }

    public String getRichTimeTip() {
        return richTimeTip;
    }

    public void setRichTimeTip(String richTimeTip) {
        this.richTimeTip = richTimeTip;
    }

    public int getT1DayRemain() {
        return t1DayRemain;
    }

    public void setT1DayRemain(int t1DayRemain) {
        this.t1DayRemain = t1DayRemain;
    }

    public double getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(double withdrawMin) {
        this.withdrawMin = withdrawMin;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public int getIsShowBalanceTipT0() {
        return isShowBalanceTipT0;
    }

    public boolean isShowBalanceTipT0() {
        return isShowBalanceTipT0 == 1;
    }

    public void setIsShowBalanceTipT0(int isShowBalanceTipT0) {
        this.isShowBalanceTipT0 = isShowBalanceTipT0;
    }

    public String getTipBalanceLimitT0() {
        return tipBalanceLimitT0;
    }

    public void setTipBalanceLimitT0(String tipBalanceLimitT0) {
        this.tipBalanceLimitT0 = tipBalanceLimitT0;
    }

    /**
     * Gives an empty string only when addition itself is absent; if addition exists but had no
     * t1_time key, the result is null, so callers should still guard against null.
     */
    public String getT1Time() {
        return addition != null ? addition.getT1Time() : "";
    }

    public String getT0Time() {
        return addition != null ? addition.getT0Time() : "";
    }

    /**
     * True when the flag is 0, so a response that omits is_show_frozen_list shows the frozen list
     * by default.
     */
    public boolean isShowFrozen() {
        return isShowFrozenList == 0;
    }

    /**
     * tips逐行拼接成的规则说明
     */
    public String getCardRule() {
        // Each tip is followed by a newline, so ["1.","2."] becomes "1.\n2.\n" with a trailing
        // newline, and null tips give an empty string.
        StringBuffer buffer = new StringBuffer();
        if (tips != null) {
            for (int i = 0; i < tips.size(); i++) {
                buffer.append(tips.get(i) + "\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Nested object under the addition key; the outer class reads only its t0_time and t1_time
     * texts, and type is a plain accessor.
     */
    public static class AdditionEntity {
        /**
         * type : 1
         * t1_time : T+0
         * t0_time : 二点前
         */

        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "t1_time")
        private String t1Time;
        @SerializedName(value = "t0_time")
        private String t0Time;

        /**
         * Parses a JSON array text into an ArrayList of AdditionEntity; the anonymous TypeToken
         * subclass keeps the element type so Gson builds entities rather than maps. A null input
         * returns null and malformed text throws JsonSyntaxException.
         */
        public static List<AdditionEntity> arrayAdditionEntityFromData(String str) {
            Type listType = new TypeToken<ArrayList<AdditionEntity>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        public String getT1Time() {
            return t1Time;
        }

        public void setT1Time(String t1Time) {
            this.t1Time = t1Time;
        }

        public String getT0Time() {
            return t0Time;
        }

        public void setT0Time(String t0Time) {
            this.t0Time = t0Time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
