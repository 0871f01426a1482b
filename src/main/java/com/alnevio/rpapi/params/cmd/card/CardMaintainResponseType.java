/*
 * Captures CmdResponseEntity<CardMaintainResponse> as a reified type for Gson, since a plain class
 * literal would lose the type argument. It holds the creating command.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardMaintainResponse;
import com.google.gson.reflect.TypeToken;

final class CardMaintainResponseType extends TypeToken<CmdResponseEntity<CardMaintainResponse>> {

    CardMaintainResponseType(CardMaintainCmd cardMaintainCmd) {
        this.cardMaintainCmd = cardMaintainCmd;
    }

    final CardMaintainCmd cardMaintainCmd;
}
