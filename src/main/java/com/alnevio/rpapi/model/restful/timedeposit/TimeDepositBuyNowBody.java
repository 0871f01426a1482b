/*
 * Buy-now request payload: the constructor fixes the project id and amount, and setters fill the
 * trade number, sign and time interval later. Fields have no getters, so only reflection or code
 * in this package reads them.
 */
package com.alnevio.rpapi.model.restful.timedeposit;

import com.alnevio.rpapi.model.restful.RestfulResponse;

public class TimeDepositBuyNowBody extends RestfulResponse {

    /**
     * id :
     * amount :
     * requestTradeNo : ""
     * sign : ""
     * timeInterval : 0
     */

    int id;
    String amount;
    String requestTradeNo;
    String sign;
    /**
     * Stays 0 until setTimeInterval is called.
     */
    long timeInterval;

    public TimeDepositBuyNowBody(int id, String amount) {
        this.id = id;
        this.amount = amount;
    }

    public void setRequestTradeNo(String requestTradeNo) {
        this.requestTradeNo = requestTradeNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
