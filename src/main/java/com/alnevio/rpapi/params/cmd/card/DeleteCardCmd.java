/*
 * Delete-card command named "B000256", with replies parsed as
 * CmdResponseEntity<CardDeleteResponse>. It declares no constructors, so only the implicit
 * no-argument one exists. Its tag comes from the inherited getTag.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.card.DeleteCardRequest;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.google.gson.reflect.TypeToken;

public final class DeleteCardCmd extends CmdRequest<
        DeleteCardRequest, CardDeleteResponse> {

    @Override
    public String getCmd() {
        return CmdConstants.B000256.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<CardDeleteResponse>> getTypeAdapter() {
        return new DeleteCardResponseType(this);
    }
}
