/*
 * Holds an earnings response that Gson fills by matching each JSON key in @SerializedName to a
 * field, leaving absent keys at null or zero. The top level carries three double totals and three
 * lists of EarnListEntity rows, one each for pot, rpb and combined earnings, plus EarnFeeRate
 * points under the key feeday7. Each row keeps its amount as text and can nest EarnDetailEntity
 * rows, so callers that need a number use getEarnAmountValue.
 */
package com.alnevio.rpapi.model.cmd.bean.response.earn;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnListResponse extends BaseEntity {

    @SerializedName("potEarnList")
    private List<EarnListEntity> potEarnList;

    /**
     * The JSON key feeday7 fills a field with another name, so renaming the key or the annotation
     * alone breaks the mapping.
     */
    @SerializedName("feeday7")
    private List<EarnFeeRate> feeday7List;

    @SerializedName("rpbTotalEarn")
    private double rpbTotalEarn;

    @SerializedName("potTotalEarn")
    private double potTotalEarn;

    @SerializedName("totalEarn")
    private double totalEarn;

    @SerializedName("rpbEarnList")
    private List<EarnListEntity> rpbEarnList;

    /**
     * Both the key and the getter spell totalEarnlist with a lowercase l, unlike the other two
     * lists.
     */
    @SerializedName("totalEarnlist")
    private List<EarnListEntity> totalEarnlist;


    public double getRpbTotalEarn() {
        return rpbTotalEarn;
    }

    public void setRpbTotalEarn(double rpbTotalEarn) {
        this.rpbTotalEarn = rpbTotalEarn;
    }

    public double getPotTotalEarn() {
        return potTotalEarn;
    }

    public void setPotTotalEarn(double potTotalEarn) {
        this.potTotalEarn = potTotalEarn;
    }

    public double getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(double totalEarn) {
        this.totalEarn = totalEarn;
    }

    public List<EarnListEntity> getRpbEarnList() {
        return rpbEarnList;
    }

    public void setRpbEarnList(List<EarnListEntity> rpbEarnList) {
        this.rpbEarnList = rpbEarnList;
    }

    public List<EarnListEntity> getTotalEarnlist() {
        return totalEarnlist;
    }

    public void setTotalEarnlist(List<EarnListEntity> totalEarnlist) {
        this.totalEarnlist = totalEarnlist;
    }

    public List<EarnListEntity> getPotEarnList() {
        return potEarnList;
    }

    public void setPotEarnList(List<EarnListEntity> potEarnList) {
        this.potEarnList = potEarnList;
    }

    public List<EarnFeeRate> getFeeday7List() {
        return feeday7List;
    }

    public void setFeeday7List(List<EarnFeeRate> feeday7List) {
        this.feeday7List = feeday7List;
    }

    /**
     * One fee point; its fields are public and have no getters, so callers read them directly.
     */
    public static class EarnFeeRate {

        @SerializedName("time")
        public String dayTime;

        @SerializedName("fee")
        public double value;


        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public void setValue(double value) {
            this.value = value;
        }

        /**
         * Joins the time text and the fee with a hash, so time "d1" and fee 0.5 give "d1#0.5", and
         * a null time prints as "null".
         */
        public String toString() {
            return dayTime + "#" + value;
        }
    }


    /**
     * A nested detail row whose amount stays text as in EarnListEntity; earnState is left at 0
     * when its key is missing.
     */
    public static class EarnDetailEntity {

        @SerializedName("earnTitle")
        private String earnTitle;

        @SerializedName("earnAmount")
        private String earnAmount;

        @SerializedName("earnState")
        private int earnState;

        public String getEarnTitle() {
            return earnTitle;
        }

        public void setEarnTitle(String earnTitle) {
            this.earnTitle = earnTitle;
        }

        public String getEarnAmount() {
            return earnAmount;
        }

        public void setEarnAmount(String earnAmount) {
            this.earnAmount = earnAmount;
        }

        public int getEarnState() {
            return earnState;
        }

        public void setEarnState(int earnState) {
            this.earnState = earnState;
        }
    }

    /**
     * One earnings row with time and amount as text, optional detail rows under the key detail,
     * and an int state.
     */
    public static class EarnListEntity {

        @SerializedName("earnTime")
        private String earnTime;

        @SerializedName("earnAmount")
        private String earnAmount;

        // 详情
        @SerializedName("detail")
        private List<EarnDetailEntity> earnDetailList;

        @SerializedName("earnState")
        private int earnState;

        public String getEarnTime() {
            return earnTime;
        }

        public void setEarnTime(String earnTime) {
            this.earnTime = earnTime;
        }

        public String getEarnAmount() {
            return earnAmount;
        }

        public void setEarnAmount(String earnAmount) {
            this.earnAmount = earnAmount;
        }

        /**
         * Strips every ￥ sign, trims spaces and parses the rest, so "￥12.50 " gives 12.5; -1 is
         * what remains when parsing fails.
         */
        public double getEarnAmountValue() {
            double value = -1;
            try {
                // A null earnAmount throws here and is caught like non-numeric text such as "abc",
                // so both give -1.
                value = Double.parseDouble(earnAmount.replace("￥","").trim());
            } catch (Exception e) {

            }
            return value;
        }

        public int getEarnState() {
            return earnState;
        }

        public void setEarnState(int earnState) {
            this.earnState = earnState;
        }

        public List<EarnDetailEntity> getEarnDetailList() {
            return earnDetailList;
        }

        public void setEarnDetailList(List<EarnDetailEntity> earnDetailList) {
            this.earnDetailList = earnDetailList;
        }
    }
}
