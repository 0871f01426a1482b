/*
 * Command "B000443", with OpenMultiCardVerifySmsRequest as its body and
 * CmdResponseEntity<MultiCardOpenVerifySmsResponse> as the parsed reply. It keeps the inherited
 * tag because getTag is not overridden.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.OpenMultiCardVerifySmsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenVerifySmsResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class OpenMultiCardVerifySmsCmd extends CmdRequest<
        OpenMultiCardVerifySmsRequest, MultiCardOpenVerifySmsResponse> {

    public OpenMultiCardVerifySmsCmd() {
        super();
    }

    public OpenMultiCardVerifySmsCmd(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000443.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<MultiCardOpenVerifySmsResponse>> getTypeAdapter() {
        return new OpenMultiCardVerifySmsResponseType(this);
    }
}
