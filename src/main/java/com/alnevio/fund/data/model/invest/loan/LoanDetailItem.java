/*
 * Holds one labelled row of loan detail data, filled by Gson from the JSON keys key, title,
 * subTitle and targetUrl. All four strings start empty rather than null, so hasTarget is false
 * until a non-empty url arrives.
 */
package com.alnevio.fund.data.model.invest.loan;

import com.alnevio.fund.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * <P>
 * 借款详情信息项
 * </P>
 */
public class LoanDetailItem {

    @SerializedName("key")
    public String key = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("subTitle")
    public String subTitle = "";

    @SerializedName("targetUrl")
    public String targetUrl = "";

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    // 空链接不覆盖原值
    public void setTargetUrl(String targetUrl) {
        // Gson writes fields directly, so this guard applies only to setter calls. An empty
        // argument keeps the current url, so hasTarget keeps its previous answer.
        if (!StringUtils.isEmpty(targetUrl)) {
            this.targetUrl = targetUrl;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTarget() {
        return !targetUrl.isEmpty();
    }

    @Override
    public String toString() {
        // For example, key "rate" and title "Rate" give "rate_Rate".
        return key + "_" + title;
    }
}
