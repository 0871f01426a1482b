/*
 * Holds one detail row mapped by Gson (key, title, subtitle and target URL), each starting as an
 * empty string instead of null.
 */
package com.alnevio.rpapi.model.cmd.bean.response.loan;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LoanDetailItem {
    @SerializedName("key")
    public String key = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("subTitle")
    public String subTitle = "";

    @SerializedName("targetUrl")
    public String targetUrl = "";

    public LoanDetailItem() {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns true only when targetUrl is neither null nor empty, so a setter given null also
     * counts as no target.
     */
    public boolean hasTarget() {
        return !TextUtils.isEmpty(targetUrl);
    }

    @Override
    public String toString() {
        return key + "_" + title;
    }
}
