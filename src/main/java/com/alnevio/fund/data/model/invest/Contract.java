package com.alnevio.fund.data.model.invest;

import java.io.Serializable;

/**
 * 借款合同 (autoid, contractno), as the contract list of InvestContractAcitivity carries it
 */
public class Contract extends LoanDetailContractInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
