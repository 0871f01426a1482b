package com.alnevio.rpapi.model.cmd.bean.response.message;

import com.alnevio.common.DateUtil;
import com.alnevio.rpapi.model.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 站内信
 */
public class MessageEntity extends BaseEntity {

    @SerializedName("autoid")
    private String autoid;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time;
    @SerializedName("picurl")
    private String picurl;
    @SerializedName("noticeurl")
    private String noticeurl;

    public String getAutoid() {
        return autoid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        return DateUtil.formatDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    public String getPicurl() {
        return picurl;
    }

    public String getNoticeurl() {
        return noticeurl;
    }
}
