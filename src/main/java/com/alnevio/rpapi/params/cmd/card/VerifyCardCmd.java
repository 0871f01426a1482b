/*
 * Verify-card command on the v3 path: VerifyCardRequest is the body, "B000252" the command name,
 * and CmdResponseEntity<CardVerifyResponse> the parsed reply type. Each getTypeAdapter call makes
 * a new VerifyCardResponseType and passes this command into it.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.VerifyCardRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardVerifyResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class VerifyCardCmd extends CmdRequest<
        VerifyCardRequest, CardVerifyResponse> {

    public VerifyCardCmd() {
        super();
    }

    public VerifyCardCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000252.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardVerifyResponse>> getTypeAdapter() {
        return new VerifyCardResponseType(this);
    }
}
