/*
 * Holds one verification item for a loan application screen: a type code, name, subtitle,
 * completion flag, display-style code and icon URL. Unlike the Serializable models beside it, it
 * does not implement Serializable.
 */
package com.alnevio.fund.data.model.loan;

/**
 * Description: 贷款申请界面认证实体
 */
public class LoanCompleteInfo {
    private int mInfoType; //认证类型
    private String mInfoName; //认证名
    private String mInfoSubtitle; //副标题
    private boolean mInfoIsComplete; //是否认证完成
    private int mShowType;//界面展示格式
    private String mInfoIconUrl; //Icon URL

    public int getmInfoType() {
        return mInfoType;
    }

    public void setmInfoType(int mInfoType) {
        this.mInfoType = mInfoType;
    }

    public String getmInfoName() {
        return mInfoName;
    }

    public void setmInfoName(String mInfoName) {
        this.mInfoName = mInfoName;
    }

    public String getmInfoSubtitle() {
        return mInfoSubtitle;
    }

    public void setmInfoSubtitle(String mInfoSubtitle) {
        this.mInfoSubtitle = mInfoSubtitle;
    }

    /**
     * The boolean accessors and getShowType drop the m prefix, while the other accessors keep it
     * as getm..., so search by field name when renaming.
     */
    public boolean isInfoIsComplete() {
        return mInfoIsComplete;
    }

    public void setInfoIsComplete(boolean mInfoIsComplete) {
        this.mInfoIsComplete = mInfoIsComplete;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int mShowType) {
        this.mShowType = mShowType;
    }

    public String getmInfoIconUrl() {
        return mInfoIconUrl;
    }

    public void setmInfoIconUrl(String mInfoIconUrl) {
        this.mInfoIconUrl = mInfoIconUrl;
    }
}
