package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 最新充值/取现记录的时间戳与查看状态
 */
public class NewRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private long timing;
    private int status;

    public long getTiming() {
        return timing;
    }

    public void setTiming(long timing) {
        this.timing = timing;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
