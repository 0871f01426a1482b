/*
 * Requests fund flow records with command B000051 on the v3 path. It extends BaseCmdRequest rather
 * than CmdRequest, wraps FundFlowRequest in CmdRequestEntity, and decodes the reply straight into
 * FundFlowResponse with no CmdResponseEntity wrapper. getSuffix derives a suffix from the
 * request's transType.
 */
package com.alnevio.rpapi.fund;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.fund.FundFlowRequest;
import com.alnevio.rpapi.model.cmd.bean.response.fund.FundFlowResponse;
import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 资金流水请求
 */
public final class FundFlowQuery extends
        BaseCmdRequest<CmdRequestEntity<FundFlowRequest>, FundFlowResponse> {

    public FundFlowQuery() {
        super();
    }

    public FundFlowQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000051.name();
    }

    @Override
    public String getSuffix() {
        // Stays an empty suffix when no request or no cmd data has been set yet.
        String transType = "";
        if (getRequest() != null && getRequest().getCmdData() != null) {
            // Appending "" turns transType into its string form; for example, a transType of 2
            // gives the suffix "2".
            transType = getRequest().getCmdData().getTransType() + "";
        }
        return transType;
    }

    @Override
    public TypeToken<FundFlowResponse> getTypeAdapter() {
        return new FundFlowQueryCall(this);
    }
}
