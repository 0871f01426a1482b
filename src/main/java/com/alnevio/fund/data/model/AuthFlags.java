package com.alnevio.fund.data.model;

import java.io.Serializable;

public class AuthFlags implements Serializable {

    private static final long serialVersionUID = 1L;

    private int flags;

    public int getFlags() {
        return flags;
    }
}
