package com.alnevio.fund.data.model.life;

import java.io.Serializable;

/**
 * 付款码
 */
public class LifePayCodeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String payCode;
    private int userId;
    private long timeout;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
