/*
 * Subclassing TypeToken fixes the full generic type CmdResponseEntity<CardBindResponse> in the
 * class signature, where Gson can read it at runtime despite erasure.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.fund.data.model.card.CardBindResponse;
import com.google.gson.reflect.TypeToken;

final class BindCardResponseType extends TypeToken<CmdResponseEntity<CardBindResponse>> {

    BindCardResponseType(BindCardCmd bindCardCmd) {
        this.bindCardCmd = bindCardCmd;
    }

    final BindCardCmd bindCardCmd;
}
