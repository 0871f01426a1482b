package com.alnevio.fund.data.model.invest;

import java.io.Serializable;
import java.util.List;

public class ContractList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Contract> contracts;

    public List<Contract> getContracts() {
        return contracts;
    }
}
