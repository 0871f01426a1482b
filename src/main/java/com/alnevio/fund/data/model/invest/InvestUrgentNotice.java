package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 紧急公告
 */
public class InvestUrgentNotice implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mode;
    private String title;
    private String content;
    private String url;

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
