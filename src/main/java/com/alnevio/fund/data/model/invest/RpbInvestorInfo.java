package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 投资人
 */
public class RpbInvestorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String amount;
}
