/*
 * Carries the generic type CmdResponseEntity<CardListResponse> through erasure so Gson can
 * deserialize card-list responses. It also keeps a reference to the command that created it.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardListResponse;
import com.google.gson.reflect.TypeToken;

final class CardListResponseType extends TypeToken<CmdResponseEntity<CardListResponse>> {

    CardListResponseType(CardListCmd cardListCmd) {
        this.cardListCmd = cardListCmd;
    }

    final CardListCmd cardListCmd;
}
