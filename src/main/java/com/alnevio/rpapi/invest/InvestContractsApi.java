/*
 * Binds command B000511 to the CmdRequest base: getCmd names the command, and getTypeAdapter gives
 * Gson a CmdResponseEntity holding a List of LoanDetailContractEntity. getTag is not overridden,
 * so the base's own path tag applies.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestContractsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.LoanDetailContractEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class InvestContractsApi extends CmdRequest<InvestContractsRequest, List<LoanDetailContractEntity>> {

    public InvestContractsApi() {
    }

    public InvestContractsApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getCmd() {
        // name() returns the enum constant's identifier, so the command string is exactly B000511.
        return CmdConstants.B000511.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<List<LoanDetailContractEntity>>> getTypeAdapter() {
        return new InvestContractsTypeToken(this);
    }
}
