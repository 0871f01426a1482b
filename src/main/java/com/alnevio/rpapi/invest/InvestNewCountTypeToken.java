/*
 * Gives Gson the CmdResponseEntity<InvestRecordNewCountEntity> type for InvestNewCountApi. The
 * type argument on the extends clause, captured when super() runs, is what gets parsed.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordNewCountEntity;
import com.google.gson.reflect.TypeToken;

final class InvestNewCountTypeToken extends TypeToken<CmdResponseEntity<InvestRecordNewCountEntity>> {
    final InvestNewCountApi owner;

    InvestNewCountTypeToken(InvestNewCountApi api) {
        super();
        owner = api;
    }
}
