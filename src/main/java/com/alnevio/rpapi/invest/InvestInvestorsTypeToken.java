/*
 * Records RpbInvestorResponse as the Gson parse type for InvestInvestorsApi, with no
 * CmdResponseEntity wrapper around it.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.RpbInvestorResponse;
import com.google.gson.reflect.TypeToken;

final class InvestInvestorsTypeToken extends TypeToken<RpbInvestorResponse> {
    final InvestInvestorsApi owner;

    InvestInvestorsTypeToken(InvestInvestorsApi api) {
        super();
        owner = api;
    }
}
