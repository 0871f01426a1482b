/*
 * TypeToken subclass fixing CmdResponseEntity<CardVerifyResponse> for Gson deserialization of
 * verify-card replies. It stores the VerifyCardCmd passed in by getTypeAdapter.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardVerifyResponse;
import com.google.gson.reflect.TypeToken;

final class VerifyCardResponseType extends TypeToken<CmdResponseEntity<CardVerifyResponse>> {

    VerifyCardResponseType(VerifyCardCmd verifyCardCmd) {
        this.verifyCardCmd = verifyCardCmd;
    }

    final VerifyCardCmd verifyCardCmd;
}
