/*
 * Binds command B000512 under the v3 tag to BaseCmdRequest rather than CmdRequest. The request
 * type is spelled as CmdRequestEntity<InvestInvestorsRequest>, and the parse type is
 * RpbInvestorResponse on its own.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestInvestorsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.RpbInvestorResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class InvestInvestorsApi extends BaseCmdRequest<CmdRequestEntity<InvestInvestorsRequest>, RpbInvestorResponse> {

    public InvestInvestorsApi() {}

    public InvestInvestorsApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000512.name();
    }

    /**
     * The token's type equals the second type argument exactly, unlike the CmdRequest subclasses,
     * whose tokens add a CmdResponseEntity layer around it.
     */
    @Override
    public TypeToken<RpbInvestorResponse> getTypeAdapter() {
        return new InvestInvestorsTypeToken(this);
    }
}
