/*
 * Fixes the Gson parse type for InvestRecordDetailApi as
 * CmdResponseEntity<InvestRecordDetailResponse>, the same for both commands that getCmd can
 * return.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordDetailResponse;
import com.google.gson.reflect.TypeToken;

final class InvestRecordDetailTypeToken extends TypeToken<CmdResponseEntity<InvestRecordDetailResponse>> {

    final InvestRecordDetailApi owner;

    InvestRecordDetailTypeToken(InvestRecordDetailApi api) {
        super();
        owner = api;
    }
}
