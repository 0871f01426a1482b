/*
 * Buy-page data for one time-deposit project, bound by Gson: amount limits, rate and term, a coin
 * amount, per-order bounds, hint text, rule tips and a purchase request trade number. getBuyRule
 * joins the tips, in list order, into one newline-separated text.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.alnevio.rpapi.model.restful.RestfulResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeDepositBuyPageResponse extends RestfulResponse {


    /**
     * id : 108,项目ID
     * timingMoney : 200.00,项目最大可投金额
     * leftMoney : 100.00 项目剩余可投金额
     * timingRate : 6,年化利率
     * timingInterval : 90,期限(天数)
     * rpbAmount : 23.4 该项目可使用的福亿币数量，向上取整
     * minBuyMoney : 100 最小投资额,固定值，不用动态请求
     * maxBuyMoney : 1000 单笔最大投资额,固定值，不用动态请求
     * hintText : 1000福亿币=1元本息，友情提醒：福亿币只可抵用本息。  福亿币抵用说明
     * tips : ["1.关于活期项目","2.转账成功后会进行验证，资金到帐时间为1～5个工作日","3.提交转账并验证后，如有问题，请拨打 400-xxx-xxxx 联系客服"] 规则及声明
     */

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "timingMoney")
    private double timingMoney;
    /**
     * Remaining investable amount as a double; with timingMoney at 200.00 and leftMoney at 100.00,
     * half the project is taken.
     */
    @SerializedName(value = "leftMoney")
    private double leftMoney;
    @SerializedName(value = "timingRate")
    private String timingRate;
    /**
     * Term in days held as text here, unlike the int timingInterval of InvestProjectListEntity, so
     * parse it before arithmetic.
     */
    @SerializedName(value = "timingInterval")
    private String timingInterval;
    /**
     * Stored exactly as received, e.g. 23.4; this class does no rounding, so any rounding up
     * happens wherever the value is shown.
     */
    @SerializedName(value = "rpbAmount")
    private double rpbAmount;
    /**
     * Per-order bounds as whole numbers, e.g. 100 and 1000; nothing here checks that the minimum
     * stays at or below the maximum or within leftMoney.
     */
    @SerializedName(value = "minBuyMoney")
    private int minBuyMoney;
    @SerializedName(value = "maxBuyMoney")
    private int maxBuyMoney;
    @SerializedName(value = "hintText")
    private String hintText;
    @SerializedName(value = "tips")
    private List<String> tips;
    @SerializedName(value = "requestTradeNo")
    private String requestTradeNo;//购买订单请求流水号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTimingMoney() {
        return timingMoney;
    }

    public void setTimingMoney(double timingMoney) {
        this.timingMoney = timingMoney;
    }

    public double getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(double leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getTimingRate() {
        return timingRate;
    }

    public void setTimingRate(String timingRate) {
        this.timingRate = timingRate;
    }

    public String getTimingInterval() {
        return timingInterval;
    }

    public void setTimingInterval(String timingInterval) {
        this.timingInterval = timingInterval;
    }

    public double getRpbAmount() {
        return rpbAmount;
    }

    public void setRpbAmount(double rpbAmount) {
        this.rpbAmount = rpbAmount;
    }

    public int getMinBuyMoney() {
        return minBuyMoney;
    }

    public void setMinBuyMoney(int minBuyMoney) {
        this.minBuyMoney = minBuyMoney;
    }

    public int getMaxBuyMoney() {
        return maxBuyMoney;
    }

    public void setMaxBuyMoney(int maxBuyMoney) {
        this.maxBuyMoney = maxBuyMoney;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public String getBuyRule() {
        // Null tips give an empty string; three tips give three lines, each ending in "\n", the
        // last one included.
        StringBuffer buffer = new StringBuffer();
        if (tips != null) {
            for (int i = 0; i < tips.size(); i++) {
                buffer.append(tips.get(i) + "\n");
            }
        }
        return buffer.toString();
    }

    public String getRequestTradeNo() {
        return requestTradeNo;
    }

    public void setRequestTradeNo(String requestTradeNo) {
        this.requestTradeNo = requestTradeNo;
    }
}
