/*
 * Gson-mapped earnings report with three totals as doubles and four lists. Three of the lists are
 * per-entry earnings, each entry having nested detail rows, and one is a set of dated fee values.
 * Per-entry amounts stay as text such as currency strings, and EarnListEntity.getEarnAmountValue
 * converts one to a number on demand. Nothing here derives the totals from the lists. The class is
 * not Serializable.
 */
package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestInterestInfo {
    /**
     * The JSON key feeday7 fills feeday7List. The other SerializedName annotations repeat their
     * field names, so they only pin those keys if a field is renamed.
     */
    @SerializedName("feeday7")
    private List<EarnFeeRate> feeday7List;
    @SerializedName("potEarnList")
    private List<EarnListEntity> potEarnList;
    private double potTotalEarn;
    @SerializedName("rpbEarnList")
    private List<EarnListEntity> rpbEarnList;
    private double rpbTotalEarn;
    /**
     * The three totals are doubles while entry amounts are strings. They come straight from the
     * parsed data and are not recalculated.
     */
    private double totalEarn;
    @SerializedName("totalEarnlist")
    private List<EarnListEntity> totalEarnlist;

    /**
     * One detail row inside an earnings entry. Its amount stays as text, and its int state
     * defaults to 0.
     */
    public static class EarnDetailEntity {
        private String earnAmount;
        private int earnState;
        private String earnTitle;

        public String getEarnTitle() {
            return this.earnTitle;
        }

        public void setEarnTitle(String earnTitle) {
            this.earnTitle = earnTitle;
        }

        public String getEarnAmount() {
            return this.earnAmount;
        }

        public void setEarnAmount(String earnAmount) {
            this.earnAmount = earnAmount;
        }

        public int getEarnState() {
            return this.earnState;
        }

        public void setEarnState(int earnState) {
            this.earnState = earnState;
        }
    }

    /**
     * One dated fee value, read from keys time and fee into public fields. Callers read the fields
     * directly, because there are no getters.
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
         * Joins the day and the value with '#', using Java's double formatting. For example,
         * dayTime "d1" with value 2.5 gives "d1#2.5", value 3 gives "d1#3.0", and a null dayTime
         * prints as "null".
         */
        @Override
        public String toString() {
            return this.dayTime + "#" + this.value;
        }
    }

    /**
     * One earnings entry with a time, a text amount, an int state and the detail rows read from
     * JSON key detail.
     */
    public static class EarnListEntity {
        private String earnAmount;
        @SerializedName("detail")
        private List<EarnDetailEntity> earnDetailList;
        private int earnState;
        private String earnTime;

        public void setEarnTime(String earnTime) {
            this.earnTime = earnTime;
        }

        public void setEarnAmount(String earnAmount) {
            this.earnAmount = earnAmount;
        }

        public void setEarnState(int earnState) {
            this.earnState = earnState;
        }

        public String getEarnTime() {
            return this.earnTime;
        }

        public String getEarnAmount() {
            return this.earnAmount;
        }

        /**
         * Removes every "￥" character, trims surrounding whitespace and parses the rest. For
         * example, "￥ 12.50 " becomes "12.50" and then 12.5. A null amount throws
         * NullPointerException and text such as "1,000" throws NumberFormatException; both are
         * caught and return -1.0. Double.parseDouble also accepts forms like "1e3", which gives
         * 1000.0.
         */
        public double getEarnAmountValue() {
            try {
                return Double.parseDouble(this.earnAmount.replace("￥", "").trim());
            } catch (Exception e) {
                return -1.0d;
            }
        }

        public int getEarnState() {
            return this.earnState;
        }

        /**
         * Returns the stored list itself, which is null when the JSON had no detail key.
         */
        public List<EarnDetailEntity> getEarnDetailList() {
            return this.earnDetailList;
        }

        public void setEarnDetailList(List<EarnDetailEntity> earnDetailList) {
            this.earnDetailList = earnDetailList;
        }
    }

    public void setRpbTotalEarn(double rpbTotalEarn) {
        this.rpbTotalEarn = rpbTotalEarn;
    }

    public void setPotTotalEarn(double potTotalEarn) {
        this.potTotalEarn = potTotalEarn;
    }

    public void setTotalEarn(double totalEarn) {
        this.totalEarn = totalEarn;
    }

    public void setRpbEarnList(List<EarnListEntity> rpbEarnList) {
        this.rpbEarnList = rpbEarnList;
    }

    public void setTotalEarnlist(List<EarnListEntity> totalEarnlist) {
        this.totalEarnlist = totalEarnlist;
    }

    public void setPotEarnList(List<EarnListEntity> potEarnList) {
        this.potEarnList = potEarnList;
    }

    public void setFeeday7List(List<EarnFeeRate> feeday7List) {
        this.feeday7List = feeday7List;
    }

    public double getRpbTotalEarn() {
        return this.rpbTotalEarn;
    }

    public double getPotTotalEarn() {
        return this.potTotalEarn;
    }

    public double getTotalEarn() {
        return this.totalEarn;
    }

    /**
     * The list getters return the stored references. Changing a returned list changes this object,
     * and a list is null if its key was absent.
     */
    public List<EarnListEntity> getRpbEarnList() {
        return this.rpbEarnList;
    }

    public List<EarnListEntity> getTotalEarnlist() {
        return this.totalEarnlist;
    }

    public List<EarnListEntity> getPotEarnList() {
        return this.potEarnList;
    }

    public List<EarnFeeRate> getFeeday7List() {
        return this.feeday7List;
    }
}
