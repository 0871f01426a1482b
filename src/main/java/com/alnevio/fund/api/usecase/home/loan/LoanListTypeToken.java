/*
 * Gson type token for List<LifePrivilegesInfo>; generic list types are erased at runtime, so Gson
 * must be given the full type this way.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.data.model.life.LifePrivilegesInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

final class LoanListTypeToken extends TypeToken<List<LifePrivilegesInfo>> {
    final LoanOtherInfoTransformer transformer;

    LoanListTypeToken(LoanOtherInfoTransformer loanotherinfotransformer)
    {
        super();
        transformer = loanotherinfotransformer;
    }
}
