/*
 * Supplies the CmdResponseEntity<InvestRecordResponse> type for InvestRecordApi. Gson's
 * no-argument TypeToken constructor reads this type from the class's declared superclass.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordResponse;
import com.google.gson.reflect.TypeToken;

final class InvestRecordTypeToken extends TypeToken<CmdResponseEntity<InvestRecordResponse>> {
    final InvestRecordApi owner;

    InvestRecordTypeToken(InvestRecordApi api) {
        super();
        owner = api;
    }
}
