package com.alnevio.fund.data.model.rppay;

import java.io.Serializable;

public class RpfClickUserRfInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
