/*
 * Reifies CmdResponseEntity<InvestAuthStepEntity> for Gson by subclassing TypeToken with that
 * concrete argument; owner refers back to the InvestAuthStepQuery that created the token.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.InvestAuthStepEntity;
import com.google.gson.reflect.TypeToken;

final class InvestAuthStepQueryCall extends
        TypeToken<CmdResponseEntity<InvestAuthStepEntity>> {
    final InvestAuthStepQuery owner;

    InvestAuthStepQueryCall(InvestAuthStepQuery investAuthStepQuery) {
        this.owner = investAuthStepQuery;
    }
}
