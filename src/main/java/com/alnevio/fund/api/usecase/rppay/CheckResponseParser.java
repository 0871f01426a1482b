/*
 * Parses a JSON object string into an InvestPreInfo by copying five boolean step flags:
 * sinacardstep, ecocardstep, paypwdstep, realname and withdrawstep. A key that is absent or holds
 * JSON null is skipped, so that field keeps whatever value a fresh InvestPreInfo starts with.
 */
package com.alnevio.fund.api.usecase.rppay;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.InvestPreInfo;

import org.json.JSONObject;

/**
 * 检查响应
 *
 */
final class CheckResponseParser extends CmdResponseTransformer<InvestPreInfo> {
    final RpPayCheckUseCase checkUseCase;

    CheckResponseParser(RpPayCheckUseCase checkUseCase) {
        super();
        this.checkUseCase = checkUseCase;
    }

    @Override
    protected InvestPreInfo parseData(String jsonInString) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonInString);
        InvestPreInfo preInfo = new InvestPreInfo();
        // getBoolean accepts a JSON boolean or the string "true" or "false"; any other value
        // throws JSONException, which leaves parseData through its throws clause.
        if (!jsonObject.isNull("sinacardstep")) {
            preInfo.setSinacardstep(jsonObject.getBoolean("sinacardstep"));
        }
        if (!jsonObject.isNull("ecocardstep")) {
            preInfo.setEcocardstep(jsonObject.getBoolean("ecocardstep"));
        }
        if (!jsonObject.isNull("paypwdstep")) {
            preInfo.setPaypwdstep(jsonObject.getBoolean("paypwdstep"));
        }
        if (!jsonObject.isNull("realname")) {
            preInfo.setRealname(jsonObject.getBoolean("realname"));
        }
        if (!jsonObject.isNull("withdrawstep")) {
            preInfo.setWithdrawstep(jsonObject.getBoolean("withdrawstep"));
        }
        return preInfo;
    }
}
