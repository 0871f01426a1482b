/*
 * Binds command B000073 under the v3 tag to CmdRequest, sending InvestRecordRequest and parsing a
 * CmdResponseEntity of InvestRecordResponse. An instance is built either with no arguments or with
 * a Subscribable passed to the base.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestRecordRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class InvestRecordApi extends CmdRequest<InvestRecordRequest, InvestRecordResponse> {

    public InvestRecordApi() {
    }

    public InvestRecordApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        // name() makes the command the literal identifier B000073.
        return CmdConstants.B000073.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<InvestRecordResponse>> getTypeAdapter() {
        // Each call builds a new token, and its fixed type arguments decide the parsed shape.
        return new InvestRecordTypeToken(this);
    }

}
