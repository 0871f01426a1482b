/*
 * Its superclass argument CmdResponseEntity<List<FundFilterTypeEntity>> lets Gson build typed list
 * elements instead of generic maps; owner keeps the FundFilterTypesQuery that created it.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFilterTypeEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FundFilterTypesQueryCall extends
        TypeToken<CmdResponseEntity<List<FundFilterTypeEntity>>> {
    final FundFilterTypesQuery owner;

    FundFilterTypesQueryCall(FundFilterTypesQuery fundFilterTypesQuery) {
        this.owner = fundFilterTypesQuery;
    }
}
