/*
 * Set-default-card command "B000211": it sends SetDefaultCardRequest and parses the reply as
 * CmdResponseEntity<BaseEntity>. Callers therefore get only what BaseEntity declares, and the tag
 * comes from the inherited getTag.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.SetDefaultCardRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class SetDefaultCardCmd extends CmdRequest<
        SetDefaultCardRequest, BaseEntity> {

    public SetDefaultCardCmd() {
        super();
    }

    public SetDefaultCardCmd(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B000211.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<BaseEntity>> getTypeAdapter() {
        return new SetDefaultCardResponseType(this);
    }
}
