/*
 * Carries withdrawal screen data: tip texts, arrival time hints, limits, remaining counts for the
 * T0 and T1 withdrawal kinds, maintenance and balance-limit flags with their texts, and an
 * AdditionEntity of arrival times. Two fields start with defaults, tradeLimit at -1 for no limit
 * and withdrawMin at 100. These stand when the object is built through its no-arg constructor and
 * no value replaces them. Static Gson helpers parse a JSON array into a list of this class, and
 * AdditionEntity can be parsed alone or as an array.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 取现对应信息
 *
 */
public class QuxianTipInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<String> tipList;//文字描述列表
    private String timeTip;//银行到账时间
    private String dayLimit;// 日 月限额
    private String limitTip;//超额提示
    /**
     * Test tradeLimit < 0 for no limit. A value of 0 is a real limit with nothing remaining, so
     * the sign check must not become a zero check.
     */
    private double tradeLimit = -1;//剩余额度，负数表示不限制
    /**
     * Both counters default to 0 when absent, which reads the same as no remaining uses.
     */
    private int t0MonthRemain;//主动提现T0  剩余次数
    private int t1DayRemain;// 普通块提 剩余次数
    /**
     * Starts at 100 rather than 0, so an object whose minimum was never set still reports 100.
     */
    private double withdrawMin = 100;// 快捷提现最小金额
    private String richTimeTip;//提现到账时间提示
    private AdditionEntity addition;

    private String input_t1;//string 输入框提示信息
    private String input_t0;//string 输入框提示信息
    private int is_t0_maintain;//是否T0维护 1表示维护了 应该展示灰色 0表示可以
    private String t0_maintain_tip;//string 维护文案
    private int is_balance_limit_t0;//是否在余额宝限制提现次数域内 1表示是 应该展示灰色
    private int is_show_balance_tip_t0;//是否展示余额宝文案 1表示展示
    private String tip_balance_limit_t0;//余额宝提现受限文案

    public static List<QuxianTipInfo> arrayQuxianTipInfoFromData(String str) {

        // The empty TypeToken subclass records ArrayList<QuxianTipInfo>, so Gson creates elements
        // of this class and not maps. Null input returns null, and malformed JSON throws
        // JsonSyntaxException.
        Type listType = new TypeToken<ArrayList<QuxianTipInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }


    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public List<String> getTipList() {
        return tipList;
    }

    public void setTipList(List<String> tipList) {
        this.tipList = tipList;
    }

    public String getTimeTip() {
        return timeTip;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    public String getLimitTip() {
        return limitTip;
    }

    public void setLimitTip(String limitTip) {
        this.limitTip = limitTip;
    }

    public double getTradeLimit() {
        return tradeLimit;
    }

    public void setTradeLimit(double tradeLimit) {
        this.tradeLimit = tradeLimit;
    }

    public int getT0MonthRemain() {
        return t0MonthRemain;
    }

    public void setT0MonthRemain(int t0MonthRemain) {
        this.t0MonthRemain = t0MonthRemain;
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

    public String getRichTimeTip() {
        return richTimeTip;
    }

    public void setRichTimeTip(String richTimeTip) {
        this.richTimeTip = richTimeTip;
    }

    public AdditionEntity getAddition() {
        return addition;
    }

    public void setAddition(AdditionEntity addition) {
        this.addition = addition;
    }

    public String getInput_t1() {
        return input_t1;
    }

    public void setInput_t1(String input_t1) {
        this.input_t1 = input_t1;
    }

    public String getInput_t0() {
        return input_t0;
    }

    public void setInput_t0(String input_t0) {
        this.input_t0 = input_t0;
    }

    public int getIs_t0_maintain() {
        return is_t0_maintain;
    }

    public void setIs_t0_maintain(int is_t0_maintain) {
        this.is_t0_maintain = is_t0_maintain;
    }

    public String getT0_maintain_tip() {
        return t0_maintain_tip;
    }

    public void setT0_maintain_tip(String t0_maintain_tip) {
        this.t0_maintain_tip = t0_maintain_tip;
    }

    public int getIs_balance_limit_t0() {
        return is_balance_limit_t0;
    }

    public void setIs_balance_limit_t0(int is_balance_limit_t0) {
        this.is_balance_limit_t0 = is_balance_limit_t0;
    }

    public int getIs_show_balance_tip_t0() {
        return is_show_balance_tip_t0;
    }

    public void setIs_show_balance_tip_t0(int is_show_balance_tip_t0) {
        this.is_show_balance_tip_t0 = is_show_balance_tip_t0;
    }

    public String getTip_balance_limit_t0() {
        return tip_balance_limit_t0;
    }

    public void setTip_balance_limit_t0(String tip_balance_limit_t0) {
        this.tip_balance_limit_t0 = tip_balance_limit_t0;
    }

    public static class AdditionEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * type is read as a plain int, so a missing key leaves it at 0.
         */
        private int type;
        private String t0_time;
        private String t1_time;

        public static List<AdditionEntity> arrayAdditionEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AdditionEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static AdditionEntity additionEntityFromData(String str) {

            // Parses a single JSON object, unlike the array helper above, so pass the object text
            // and not an array.
            return new Gson().fromJson(str, AdditionEntity.class);
        }

        public String getT0_time() {
            return t0_time;
        }

        public void setT0_time(String t0_time) {
            this.t0_time = t0_time;
        }

        public String getT1_time() {
            return t1_time;
        }

        public void setT1_time(String t1_time) {
            this.t1_time = t1_time;
        }


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

}
