/*
 * Supplies Gson with the CmdResponseEntity<InvestHomeEntity> type for InvestHomeApi. A subclass is
 * needed because erased generics can be recovered only from a declared superclass.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.google.gson.reflect.TypeToken;

final class InvestHomeTypeToken extends TypeToken<CmdResponseEntity<InvestHomeEntity>> {
    final InvestHomeApi owner;

    InvestHomeTypeToken(InvestHomeApi api) {
        super();
        owner = api;
    }
}
