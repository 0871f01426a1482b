package com.alnevio.fund.data.model.rppay.redpacket;

import java.io.Serializable;

/**
 * 红包特权入口
 */
public class UserBonusInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String targetUrl;
    private int state;
    private int type;
    private int redpoint;
    private String redpointValue;

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getRedpoint() {
        return redpoint;
    }

    public String getRedpointValue() {
        return redpointValue;
    }
}
