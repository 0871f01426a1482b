/*
 * Fixes CmdResponseEntity<IdentityExistEntity> as its superclass type argument so Gson's TypeToken
 * can read it at runtime; owner points back to the query.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityExistEntity;
import com.google.gson.reflect.TypeToken;

final class IdentityExistQueryCall extends
        TypeToken<CmdResponseEntity<IdentityExistEntity>> {
    final IdentityExistQuery owner;

    IdentityExistQueryCall(IdentityExistQuery identityExistQuery) {
        this.owner = identityExistQuery;
    }
}
