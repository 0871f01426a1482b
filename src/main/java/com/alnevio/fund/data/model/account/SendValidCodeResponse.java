package com.alnevio.fund.data.model.account;

import com.alnevio.fund.data.model.BaseHttpResponse;

public class SendValidCodeResponse extends BaseHttpResponse {

    private int sendType;
    private int sec;

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getSec() {
        return sec;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }
}
