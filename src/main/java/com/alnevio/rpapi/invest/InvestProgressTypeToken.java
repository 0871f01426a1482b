/*
 * Provides Gson with the CmdResponseEntity<InvestProgressEntity> type used to parse
 * InvestProgressApi responses, taken from this class's declared superclass.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestProgressEntity;
import com.google.gson.reflect.TypeToken;

final class InvestProgressTypeToken extends TypeToken<CmdResponseEntity<InvestProgressEntity>> {
    final InvestProgressApi owner;

    InvestProgressTypeToken(InvestProgressApi api) {
        super();
        owner = api;
    }
}
