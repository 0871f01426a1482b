package com.alnevio.fund.data.model.rate;

import java.io.Serializable;

public class RateRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private double rate;

    public double getRate() {
        return rate;
    }
}
