/*
 * Opens a loan contract as a web page when a row in the contract list is tapped. onItemClick takes
 * the tapped row's entity from the activity's contractAdapter and builds a request JSON from the
 * entity id and the activity's tenderId using the activity's static helpers. It then opens the
 * agreement URL with that JSON as its single "data" query parameter through Links.
 */
package com.u51.android.rpb.activity.invest;

import android.view.View;
import android.widget.AdapterView;

import com.alnevio.common.QueryUtil;
import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rpapi.model.cmd.bean.response.invest.LoanDetailContractEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 合同条目选择监听器
 * 
 */
final class ContractItemClickListener implements AdapterView.OnItemClickListener {
    final InvestInvestorsContractActivity activity;

    ContractItemClickListener(InvestInvestorsContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to LoanDetailContractEntity; a null item makes the tap do
        // nothing.
        LoanDetailContractEntity entity = (LoanDetailContractEntity)activity.contractAdapter.getItem(position);
        if (entity != null) {
            String contractId = entity.getAutoId() + "";
            Map<String, String> params = new HashMap<String, String>();
            params.put("contractid", contractId);
            params.put("tenderId", activity.tenderId + "");
            // Besides the two params, the request JSON carries the current user id, the token, the
            // B000081 command name and version "1.0.0".
            String data = InvestInvestorsContractActivity.buildRequestJson(InvestInvestorsContractActivity.getCurrentUserId(), InvestInvestorsContractActivity.getToken(), CmdConstants.B000081.name(),
                "1.0.0", params);

            // A fresh map is used so the outer URL carries only the encoded request, not
            // contractid and tenderId as separate query parameters.
            params = new HashMap<String, String>();
            params.put("data", data);
            String url = QueryUtil.appendQuery(H5Constants.RPB_AGREEMENT.getUrl(), params);
            Links.openUrl(activity.getActivity(), url);
        }

    }
}
