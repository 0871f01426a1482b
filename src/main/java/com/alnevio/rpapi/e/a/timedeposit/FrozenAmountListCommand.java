/*
 * Defines a command on the v3 API path under the B000514 command name, sending a
 * FrozenAmountListRequest and reading the reply as CmdResponseEntity<FrozenAmountListResponse>. It
 * can be built with or without a Subscribable; the no-arg form uses CmdRequest's no-arg
 * constructor.
 */
package com.alnevio.rpapi.e.a.timedeposit;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.timedeposit.FrozenAmountListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.timedeposit.FrozenAmountListResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 冻结金额列表
 */
public final class FrozenAmountListCommand extends CmdRequest<FrozenAmountListRequest, FrozenAmountListResponse> {

    public FrozenAmountListCommand(){}

    public FrozenAmountListCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public final String getCmd() {
        return CmdConstants.B000514.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<FrozenAmountListResponse>> getTypeAdapter() {
        // Returns a new token on each call, so two calls never give the same instance.
        return new FrozenAmountListTypeToken(this);
    }

}
