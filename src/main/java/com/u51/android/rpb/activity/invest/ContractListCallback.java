/*
 * Receives the contract list response and hands it to the contract adapter of
 * InvestInvestorsContractActivity; the DialogProvider given to the constructor is passed on to the
 * CmdSubscriber base.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.LoanDetailContractEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

import java.util.List;

/**
 *
 *  合同列表请求回调
 */
final class ContractListCallback extends CmdSubscriber {
    final InvestInvestorsContractActivity activity;

    ContractListCallback(InvestInvestorsContractActivity activity, DialogProvider provider) {
        super(provider);
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        // The cast is unchecked: a payload that is not a List fails here, and wrong element types
        // fail only later when items are read.
        @SuppressWarnings("unchecked")
        List<LoanDetailContractEntity> response = (List<LoanDetailContractEntity>)data;
        super.onData(response);
        activity.contractAdapter.setItems(response);
    }
}
