/*
 * Captures CmdResponseEntity<OpenAccountSuccessEntity> in its superclass signature so Gson can
 * decode into it; owner is the query that built this token.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.OpenAccountSuccessEntity;
import com.google.gson.reflect.TypeToken;

final class OpenAccountQueryCall extends
        TypeToken<CmdResponseEntity<OpenAccountSuccessEntity>> {
    final OpenAccountQuery owner;

    OpenAccountQueryCall(OpenAccountQuery openAccountQuery) {
        this.owner = openAccountQuery;
    }
}
