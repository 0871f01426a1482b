/*
 * Subclassing TypeToken with a concrete type argument lets Gson capture
 * CmdResponseEntity<HavePayPwdEntity>, which erasure would otherwise lose; owner keeps the query
 * that created it.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.HavePayPwdEntity;
import com.google.gson.reflect.TypeToken;

final class HavePayPwdQueryCall extends
        TypeToken<CmdResponseEntity<HavePayPwdEntity>> {
    final HavePayPwdQuery owner;

    HavePayPwdQueryCall(HavePayPwdQuery havePayPwdQuery) {
        this.owner = havePayPwdQuery;
    }
}
