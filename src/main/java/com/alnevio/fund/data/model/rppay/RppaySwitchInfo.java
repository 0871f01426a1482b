package com.alnevio.fund.data.model.rppay;

import java.io.Serializable;

public class RppaySwitchInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int switcher;

    public int getSwitcher() {
        return switcher;
    }
}
