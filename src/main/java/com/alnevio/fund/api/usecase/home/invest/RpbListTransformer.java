/*
 * Turns the data string of a command response into an InvestRpbFundInfo. It copies the top-level
 * rp, rpunit, fundrpb, rate and level image fields, stores the reported total on the owning
 * RpbListUseCase, and converts each element of the list array into a FundDetailInfo. Each value is
 * copied only when its key is present and not JSON null, so missing keys leave the model's
 * defaults.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.invest.FundDetailInfo;
import com.alnevio.fund.data.model.invest.InvestRpbFundInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class RpbListTransformer extends CmdResponseTransformer {
    /**
     * Use case whose totalRecords field this parser writes while parsing.
     */
    final RpbListUseCase useCase;

    RpbListTransformer(RpbListUseCase rpblistusecase)
    {
        super();
        useCase = rpblistusecase;
    }

    /**
     * Parses s as a single JSON object; malformed JSON, or a list element that is not an object,
     * throws a JSONException out through the throws clause.
     */
    @Override
    protected final Object parseData(String s)
        throws Exception
    {
        InvestRpbFundInfo investrpbfundinfo = new InvestRpbFundInfo();
        JSONObject json = NBSJSONObjectInstrumentation.init(s);
        if(!json.isNull("rp"))
            investrpbfundinfo.setRp(json.getInt("rp"));
        if(!json.isNull("rpunit"))
            investrpbfundinfo.setRpUnit(json.getInt("rpunit"));
        if(!json.isNull("fundrpb"))
            investrpbfundinfo.setFundRpb(json.getDouble("fundrpb"));
        if(!json.isNull("rate"))
            investrpbfundinfo.setRate(json.getDouble("rate"));
        if(!json.isNull("levelImgCurr"))
            investrpbfundinfo.setRpUrl(json.getString("levelImgCurr"));
        // -1 when the server does not report a total
        useCase.totalRecords = json.has("total") ? json.getInt("total") : -1;
        // Without a list key, or with list null, setList is never called; an empty array still
        // sets an empty list.
        if(!json.isNull("list"))
        {
            JSONArray jsonarray = json.getJSONArray("list");
            ArrayList<FundDetailInfo> arraylist = new ArrayList<>();
            // Entries keep the server's order, and each becomes its own FundDetailInfo even when
            // none of its keys are set.
            for(int i = 0; i < jsonarray.length(); i++)
            {
                FundDetailInfo funddetailinfo = new FundDetailInfo();
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                if(!jsonobject.isNull("autoid"))
                    funddetailinfo.setAutoId(jsonobject.getLong("autoid"));
                if(!jsonobject.isNull("time"))
                    funddetailinfo.setTime(jsonobject.getString("time"));
                if(!jsonobject.isNull("amount"))
                    funddetailinfo.setAmount(jsonobject.getString("amount"));
                if(!jsonobject.isNull("gapday"))
                    funddetailinfo.setGapDay(jsonobject.getString("gapday"));
                if(!jsonobject.isNull("name"))
                    funddetailinfo.setName(jsonobject.getString("name"));
                arraylist.add(funddetailinfo);
            }

            investrpbfundinfo.setList(arraylist);
        }
        return investrpbfundinfo;
    }
}
