package com.alnevio.fund.data.model.bank;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
