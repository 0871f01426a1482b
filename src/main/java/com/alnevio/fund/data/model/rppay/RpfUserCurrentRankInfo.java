package com.alnevio.fund.data.model.rppay;

import java.io.Serializable;

public class RpfUserCurrentRankInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int value;

    public int getValue() {
        return value;
    }
}
