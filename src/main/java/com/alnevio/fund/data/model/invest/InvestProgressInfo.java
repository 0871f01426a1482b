/*
 * Holds the polled progress of a withdrawal and a tender, plus a fund property breakdown, and
 * decides when polling may stop. Each ProgressInfo part is done when its completed count equals
 * its total, and a missing part counts as done, so isPollComplete turns true once both checks
 * pass. loopCount and interval travel with the result, so a caller can log them through toString
 * and schedule the next poll.
 */
package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 进度信息
 */
public class InvestProgressInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProgressInfo withDrawInfo;// 提现信息

    private ProgressInfo tenderInfo;// 投标信息

    private int loopCount;// 轮询次数

    private int interval;// 下次轮询间隔

    private PropertyInfo propertyInfo;

    public ProgressInfo getWithDrawInfo() {
        return withDrawInfo;
    }

    public void setWithDrawInfo(ProgressInfo withDrawInfo) {
        this.withDrawInfo = withDrawInfo;
    }

    public ProgressInfo getTenderInfo() {
        return tenderInfo;
    }

    public void setTenderInfo(ProgressInfo tenderInfo) {
        this.tenderInfo = tenderInfo;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public PropertyInfo getPropertyInfo() {
        return propertyInfo;
    }

    public void setPropertyInfo(PropertyInfo propertyInfo) {
        this.propertyInfo = propertyInfo;
    }

    /**
     * 是否提现完成，无提现信息时视为完成
     */
    public boolean isWithDrawComplete() {
        return null == withDrawInfo || withDrawInfo.isComplete();
    }

    /**
     * 是否投标完成，无投标信息时视为完成
     */
    public boolean isTenderComplete() {
        return null == tenderInfo || tenderInfo.isComplete();
    }

    /**
     * 提现和投标均完成时结束轮询
     */
    public boolean isPollComplete() {
        // Two null parts also give true, so a response that carries neither part ends polling on
        // the first check.
        return isWithDrawComplete() && isTenderComplete();
    }

    /**
     * 进度信息
     */
    public class ProgressInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private double amount;// 累计投资金额

        private int total;// 下注总数

        private int complete;// 已下注完成数

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getComplete() {
            return complete;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public boolean isComplete() {
            // Exact equality: total 5 with complete 3 gives false and 5 with 5 gives true. 0 with
            // 0 is also true, while a count above the total, such as 6 of 5, gives false.
            return complete == total;
        }

        @Override
        public String toString() {
            // With amount 100.0, complete 3 and total 5 this yields "100.0 >>> 3 / 5".
            return amount + " >>> " + complete + " / " + total;
        }
    }

    /**
     * Inner bean with no logic: fundall is stored as given and is never computed from fundrpb and
     * fundpot.
     */
    public class PropertyInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private double fundrpb;//人品宝活期转存
        private double fundpot;//聚宝盆活期转存
        private double fundall;//总和

        public double getFundrpb() {
            return fundrpb;
        }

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

    @Override
    public String toString() {
        // A null part prints as null, so loopCount 2, interval 3 and no withdrawal give "2#3-->",
        // then the tender text, then " | null".
        return loopCount + "#" + interval + "-->" + tenderInfo + " | " + withDrawInfo;
    }
}
