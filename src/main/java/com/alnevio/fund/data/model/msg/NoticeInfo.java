package com.alnevio.fund.data.model.msg;

import java.io.Serializable;

/**
 * 公告详情
 */
public class NoticeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long autoid;
    private String title;
    private long time;
    private String content;
    private String noticeurl;
    private String picurl;
    private int state;

    public void setAutoid(long autoid) {
        this.autoid = autoid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeurl(String noticeurl) {
        this.noticeurl = noticeurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setState(int state) {
        this.state = state;
    }
}
