/*
 * Token for FundFlowResponse itself, not a CmdResponseEntity envelope; owner points back to the
 * FundFlowQuery.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFlowResponse;
import com.google.gson.reflect.TypeToken;

final class FundFlowQueryCall extends TypeToken<FundFlowResponse> {
    final FundFlowQuery owner;

    FundFlowQueryCall(FundFlowQuery fundFlowQuery) {
        this.owner = fundFlowQuery;
    }
}
