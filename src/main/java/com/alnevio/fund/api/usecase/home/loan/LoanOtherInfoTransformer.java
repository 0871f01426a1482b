/*
 * Parses the B000416 data string, a JSON array, into a list of LifePrivilegesInfo with Gson and
 * wraps it in a LoanOtherInfo. The full CmdResponse is then stored on the owning B000416UseCase.
 */
package com.alnevio.fund.api.usecase.home.loan;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.life.LifePrivilegesInfo;
import com.alnevio.fund.data.model.loan.LoanOtherInfo;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.List;

final class LoanOtherInfoTransformer extends CmdResponseTransformer {
    final B000416UseCase useCase;

    LoanOtherInfoTransformer(B000416UseCase b000416usecase)
    {
        super();
        useCase = b000416usecase;
    }

    @Override
    protected final Object parseData(String s) throws Exception {
        // The string is first parsed as a JSONArray and serialized again, so input that is not an
        // array fails here before Gson runs.
        List<LifePrivilegesInfo> result = (List<LifePrivilegesInfo>)new Gson().fromJson(NBSJSONArrayInstrumentation.toString(NBSJSONArrayInstrumentation.init(s)), (new LoanListTypeToken(this)).getType());
        LoanOtherInfo loanotherinfo = new LoanOtherInfo();
        loanotherinfo.setResult(result);
        return loanotherinfo;
    }


    /**
     * Writing useCase.response is how B000416UseCase.getResponse gets its value.
     */
    @Override
    public final void onResponse(CmdResponse cmdresponse){
        useCase.response = cmdresponse;
    }
}
