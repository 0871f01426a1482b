/*
 * Gson type token for InvestSuccessResponse, used by InvestSuccessActivity.initFromBundle; the
 * stored activity reference is not read within this class.
 */
package com.u51.android.rpb.activity.invest;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.google.gson.reflect.TypeToken;

/**
 * 投资结果解析类型
 *
 */
final class InvestSuccessTypeToken extends TypeToken<InvestSuccessResponse> {
    final InvestSuccessActivity activity;

    InvestSuccessTypeToken(InvestSuccessActivity activity) {
        this.activity = activity;
    }
}
