package com.alnevio.fund.data.model.invest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 新手活动
 */
public class NewbieEventInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Title")
    private String title;
    @SerializedName("PicUrl")
    private String picUrl;
    @SerializedName("EntryUrl")
    private String entryUrl;
    @SerializedName("State")
    private String state;
    @SerializedName("AutoId")
    private String autoId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAutoId(String autoId) {
        this.autoId = autoId;
    }
}
