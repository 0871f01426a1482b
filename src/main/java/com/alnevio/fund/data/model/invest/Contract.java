package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

public class Contract implements Serializable {

    private static final long serialVersionUID = 1L;
}
