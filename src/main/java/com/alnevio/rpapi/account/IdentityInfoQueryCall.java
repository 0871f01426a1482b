/*
 * TypeToken subclass that pins CmdResponseEntity<IdentityInfoEntity> for Gson at runtime; owner
 * keeps the IdentityInfoQuery that created it.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.identity.IdentityInfoEntity;
import com.google.gson.reflect.TypeToken;

final class IdentityInfoQueryCall extends
        TypeToken<CmdResponseEntity<IdentityInfoEntity>> {
    final IdentityInfoQuery owner;

    IdentityInfoQueryCall(IdentityInfoQuery identityInfoQuery) {
        this.owner = identityInfoQuery;
    }
}
