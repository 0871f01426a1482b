/*
 * Lists the contracts carried by a serialized ContractList in the "contract_list" extra. onCreate
 * unwraps the list, sets up the title bar and list, and hands the contracts to the adapter. Item
 * taps go to ContractItemClickListener, which receives this activity.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.data.model.invest.ContractList;
import com.alnevio.fund.widget.TitleLayout;

import java.util.List;

public class InvestContractAcitivity extends UserInfoActivity implements View.OnClickListener {

    private ListView contractList;
    
    private List<com.alnevio.fund.data.model.invest.Contract> contracts;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ContractList contractListWrapper = (ContractList) bundle.getSerializable("contract_list");
            if (contractListWrapper != null) {
                // contracts stays null when the extra or its wrapper is missing.
                contracts = contractListWrapper.getContracts();
            }
        }
        setContentView(R.layout.invest_contract_activity);
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCenterText("查看合同");
        titleLayout.setLeftIcon(R.drawable.title_close);
        titleLayout.getLeftLayout().setOnClickListener(new ContractButtonListener(this));
        contractList = (ListView) findViewById(R.id.list_view);
        adapter = new ContractAdapter(this);
        contractList.setAdapter(adapter);
        // Runs after setAdapter, and receives null when no contract list was passed.
        adapter.setContracts(contracts);
        contractList.setOnItemClickListener(new ContractItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        
    }
    
    ContractAdapter adapter;
    
}
