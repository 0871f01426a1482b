/*
 * TypeToken subclass that preserves CmdResponseEntity<EarnListResponse> at runtime for Gson; owner
 * keeps the EarnListQuery that created it.
 */
package com.alnevio.rpapi.earn;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.earn.EarnListResponse;
import com.google.gson.reflect.TypeToken;

final class EarnListQueryCall extends TypeToken<CmdResponseEntity<EarnListResponse>> {
    final EarnListQuery owner;

    EarnListQueryCall(EarnListQuery earnListQuery) {
        this.owner = earnListQuery;
    }
}
