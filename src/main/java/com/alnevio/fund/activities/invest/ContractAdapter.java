package com.alnevio.fund.activities.invest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.invest.Contract;
import com.alnevio.fund.widget.adapter.BaseListAdapter;

import java.util.List;

/**
 * One row per contract of InvestContractAcitivity: the label, the contract number and "查看".
 */
final class ContractAdapter extends BaseListAdapter<Contract> {

    final InvestContractAcitivity activity;

    ContractAdapter(InvestContractAcitivity activity) {
        this.activity = activity;
    }

    final void setContracts(List<Contract> contracts) {
        setData(contracts);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_invest_contact, parent, false);
        }
        Contract contract = (Contract) getItem(position);
        if (contract != null) {
            ((TextView) convertView.findViewById(R.id.TextView_Invest_Order_Detail1)).setText("标单元编号");
            ((TextView) convertView.findViewById(R.id.TextView_Invest_Order_Detail2)).setText(contract.getContractNo());
            ((TextView) convertView.findViewById(R.id.TextView_Invest_Order_Detail3)).setText("查看");
        }
        return convertView;
    }
}
