/*
 * Command "B000442", which sends OpenMultiCardSendSmsRequest and parses replies as
 * CmdResponseEntity<MultiCardOpenSendSmsResponse>. It does not override getTag, so its tag is
 * whatever the inherited getTag gives rather than the v3 path.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.OpenMultiCardSendSmsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenSendSmsResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class OpenMultiCardSendSmsCmd extends CmdRequest<
        OpenMultiCardSendSmsRequest, MultiCardOpenSendSmsResponse> {

    public OpenMultiCardSendSmsCmd() {
        super();
    }

    public OpenMultiCardSendSmsCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000442.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<MultiCardOpenSendSmsResponse>> getTypeAdapter() {
        return new OpenMultiCardSendSmsResponseType(this);
    }
}
