package com.alnevio.fund.data.model.rppay;

import java.io.Serializable;

public class RpfUserCurrentRankInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;

    public String getValue() {
        return value;
    }
}
