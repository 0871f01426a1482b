/*
 * Holds a progress poll response parsed by Gson. loop_count and interval are passed through as
 * plain ints, property carries three balance numbers, and withdraw and tender describe the two
 * operations being tracked. isFinished combines the two operation entries into one completion
 * answer and treats an absent entry as done.
 */
package com.alnevio.rpapi.model.cmd.bean.response.invest;

import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 理财进度信息，充值信息
 *
 */
public class InvestProgressEntity extends BaseEntity {

    /**
     * Mapped from the snake_case key loop_count; the other fields keep their JSON names.
     */
    @SerializedName("loop_count")
    private int loopCount;
    @SerializedName("interval")
    private int interval;
    @SerializedName("property")
    private PropertyEntity property;
    @SerializedName("withdraw")
    private InvestCompleteEntity withdraw;
    @SerializedName("tender")
    private InvestCompleteEntity tender;


    /**
     * Parses a JSON array of progress objects; the TypeToken subclass preserves the list's element
     * type for Gson.
     */
    public static List<InvestProgressEntity> arrayInvestProgressEntityFromData(String response) {
        Type listType = new TypeToken<ArrayList<InvestProgressEntity>>() {
        }.getType();
        return new Gson().fromJson(response, listType);
    }

    /**
     * 获取循环次数
     *
     * @return 循环显示次数
     */
    public int getLoopCount() {
        return loopCount;
    }

    /**
     * 设置循环次数
     *
     * @param loopCount 循环显示次数
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * 获取刷新时间
     *
     * @return 刷新时间
     */
    public int getInterval() {
        return interval;
    }

    /**
     * 设置刷新时间
     *
     * @param interval 刷新时间
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 获取属性
     *
     * @return 币金额
     */
    public PropertyEntity getProperty() {
        return property;
    }

    /**
     * 设置属性
     *
     * @param property 币金额
     */
    public void setProperty(PropertyEntity property) {
        this.property = property;
    }

    /**
     * 获取取现进度
     *
     * @return 取现信息
     */
    public InvestCompleteEntity getWithdraw() {
        return withdraw;
    }

    /**
     * 设置取现进度
     *
     * @param withdraw 取现信息
     */
    public void setWithdraw(InvestCompleteEntity withdraw) {
        this.withdraw = withdraw;
    }

    /**
     * 获取存现进度
     *
     * @return 存现进度
     */
    public InvestCompleteEntity getTender() {
        return tender;
    }

    /**
     * 设置存现进度
     *
     * @param tender 存现进度
     */
    public void setTender(InvestCompleteEntity tender) {
        this.tender = tender;
    }

    /**
     * 获取是否完成
     *
     * @return 是否完成
     */
    public boolean isFinished() {
        InvestCompleteEntity withdraw = getWithdraw();
        InvestCompleteEntity tender = getTender();
        // && binds tighter than ||, so this reads (withdraw present and complete) or withdraw
        // absent. Only a present, incomplete withdraw makes it false.
        boolean flag1 = withdraw != null && withdraw.isComplete() || withdraw == null;
        boolean flag2 = tender != null && tender.isComplete() || tender == null;

        // Example: withdraw null and tender incomplete gives true && false, so false. Both null
        // gives true, as does both complete.
        return flag1 && flag2;
    }

    @Override
    public String toString() {
        // PropertyEntity has no toString override, so it prints here in Object's default
        // class-and-hash form.
        return "InvestProgressEntity{" +
                "loopCount=" + loopCount +
                ", interval=" + interval +
                ", property=" + property +
                ", withdraw=" + withdraw +
                ", tender=" + tender +
                '}';
    }

    /**
     * 币信息
     */
    public static class PropertyEntity {
        /**
         * Balances are held as doubles here, while InvestHomeEntity keeps the same-named amounts
         * as strings; an absent key leaves 0.0.
         */
        @SerializedName("fundpot")
        private double fundpot;
        @SerializedName("fundall")
        private double fundall;
        @SerializedName("fundrpb")
        private double fundrpb;

        /**
         * Same TypeToken-based array parse, for PropertyEntity.
         */
        public static List<PropertyEntity> arrayPropertyEntityFromData(String propertyJson) {
            Type listType = new TypeToken<ArrayList<PropertyEntity>>() {
            }.getType();
            return new Gson().fromJson(propertyJson, listType);
        }

        /**
         * 获取币金额
         *
         * @return 币金额
         */
        public double getFundrpb() {
            return fundrpb;
        }

        /**
         * 设置币金额
         *
         * @param fundrpb 币金额
         */
        public void setFundrpb(double fundrpb) {
            this.fundrpb = fundrpb;
        }

        public double getFundpot() {
            return fundpot;
        }

        public void setFundpot(double fundpot) {
            this.fundpot = fundpot;
        }

        public double getFundall() {
            return fundall;
        }

        public void setFundall(double fundall) {
            this.fundall = fundall;
        }
    }
}
