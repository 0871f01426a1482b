package com.alnevio.fund.data.model.mulitebank;

import java.io.Serializable;

public class BankBizInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
