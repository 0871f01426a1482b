/*
 * Describes the bind-card command for the shared CmdRequest machinery. The request body type is
 * BindCardRequest, the command name comes from an enum constant and the tag is the v3 API path.
 * Responses are parsed as CmdResponseEntity of CardBindResponse.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.BindCardRequest;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class BindCardCmd extends CmdRequest<
        BindCardRequest, CardBindResponse> {

    public BindCardCmd() {
        super();
    }

    public BindCardCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        // name() gives the enum constant's identifier, "B000251".
        return CmdConstants.B000251.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardBindResponse>> getTypeAdapter() {
        return new BindCardResponseType(this);
    }
}
