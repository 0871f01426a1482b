/*
 * Expire-card command on the v3 path: ExpireCardRequest goes out under the command name "B000255",
 * and the reply is parsed as CmdResponseEntity<CardExpireResponse>. The subscriber constructor
 * passes its Subscribable straight to CmdRequest.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.ExpireCardRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class ExpireCardCmd extends CmdRequest<
        ExpireCardRequest, CardExpireResponse> {

    public ExpireCardCmd() {
        super();
    }

    public ExpireCardCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        // The command string follows the enum constant's identifier, so renaming the constant
        // changes what this returns.
        return CmdConstants.B000255.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardExpireResponse>> getTypeAdapter() {
        return new ExpireCardResponseType(this);
    }
}
