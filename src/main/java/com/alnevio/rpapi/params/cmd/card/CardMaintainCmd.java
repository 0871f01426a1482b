/*
 * Card-maintenance command on the v3 path, with replies parsed as
 * CmdResponseEntity<CardMaintainResponse>. Its request type parameter is BaseEntity rather than a
 * dedicated request class.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardMaintainResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

public final class CardMaintainCmd extends CmdRequest<
        BaseEntity, CardMaintainResponse> {

    public CardMaintainCmd() {
        super();
    }

    public CardMaintainCmd(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    @Override
    public String getCmd() {
        // Command name "B000232", from the enum constant's name().
        return CmdConstants.B000232.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardMaintainResponse>> getTypeAdapter() {
        return new CardMaintainResponseType(this);
    }
}
