package com.alnevio.fund.data.model.sina;

import java.io.Serializable;

public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
