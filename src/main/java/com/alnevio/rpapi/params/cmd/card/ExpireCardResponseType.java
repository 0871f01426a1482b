/*
 * Reified response type for expire-card replies: the subclass keeps
 * CmdResponseEntity<CardExpireResponse> in its generic signature for Gson. It also holds the
 * command that made it.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardExpireResponse;
import com.google.gson.reflect.TypeToken;

final class ExpireCardResponseType extends TypeToken<CmdResponseEntity<CardExpireResponse>> {

    ExpireCardResponseType(ExpireCardCmd expireCardCmd) {
        this.expireCardCmd = expireCardCmd;
    }

    final ExpireCardCmd expireCardCmd;
}
