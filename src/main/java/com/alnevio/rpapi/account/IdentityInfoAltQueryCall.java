/*
 * Gives Gson a reified CmdResponseEntity<IdentityInfoEntity> through its superclass type argument;
 * the type matches IdentityInfoQueryCall, but owner ties it to the v3 query.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityInfoEntity;
import com.google.gson.reflect.TypeToken;

final class IdentityInfoAltQueryCall extends
        TypeToken<CmdResponseEntity<IdentityInfoEntity>> {
    final IdentityInfoAltQuery owner;

    IdentityInfoAltQueryCall(IdentityInfoAltQuery identityInfoAltQuery) {
        this.owner = identityInfoAltQuery;
    }
}
