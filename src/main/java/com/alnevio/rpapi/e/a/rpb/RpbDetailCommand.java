/*
 * Defines the B000508 command, whose reply is a CmdResponseEntity holding a list of
 * RpbDetailEnity. It supplies its own parser so that nested LoanDetailItem values go through a
 * custom deserializer. With no getTag override, the tag is inherited from CmdRequest.
 */
package com.alnevio.rpapi.e.a.rpb;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.rpb.RpbDetailRequest;
import com.alnevio.rpapi.model.cmd.bean.response.loan.RpbDetailEnity;
import com.alnevio.service.parser.BaseResponseParser;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Rpb明细
 */
public final class RpbDetailCommand extends CmdRequest<RpbDetailRequest, List<RpbDetailEnity>> {

    public RpbDetailCommand() {

    }

    public RpbDetailCommand(Subscribable subscriber) {
        super(subscriber);
    }

    @Override
    public final String getCmd() {
        return CmdConstants.B000508.name();
    }

    @Override
    public final TypeToken<CmdResponseEntity<List<RpbDetailEnity>>> getTypeAdapter() {
        return new RpbDetailTypeToken(this);
    }

    @Override
    public final BaseResponseParser getParser() {
        // getTypeAdapter builds a new token, so each parser gets its own token.
        return new RpbDetailParser(this, getTypeAdapter());
    }
}
