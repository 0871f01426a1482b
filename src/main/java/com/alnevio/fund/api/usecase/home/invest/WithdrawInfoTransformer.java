/*
 * Parses a command response's data string into a FundInfo holding fundall, the platform pot and a
 * list of entries, setting each only when its key is present and non-null.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.FundInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

final class WithdrawInfoTransformer extends CmdResponseTransformer {
    final WithdrawInfoUseCase useCase;

    WithdrawInfoTransformer(WithdrawInfoUseCase withdrawinfousecase)
    {
        super();
        useCase = withdrawinfousecase;
    }

    @Override
    protected final Object parseData(String s)
        throws Exception
    {
        JSONObject json = NBSJSONObjectInstrumentation.init(s);
        FundInfo fundinfo = new FundInfo();
        if(!json.isNull("fundall"))
            fundinfo.setFundall(json.getDouble("fundall"));
        if(!json.isNull("platform_pot"))
            fundinfo.setPlatformPot(json.getDouble("platform_pot"));
        if(!json.isNull("list"))
        {
            // The list is passed on as raw JSON text read with getString, and
            // FundInfo.ListEntity.arrayListEntityFromData does the element parsing.
            fundinfo.setList(FundInfo.ListEntity.arrayListEntityFromData(json.getString("list")));
        }
        return fundinfo;
    }
}
