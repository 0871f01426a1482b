/*
 * Holds the type CmdResponseEntity<SupportCardsResponse> in its generic superclass so Gson can
 * parse supported-bank replies. The creating command is kept in a field.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.SupportCardsResponse;
import com.google.gson.reflect.TypeToken;

final class SupportBankResponseType extends TypeToken<CmdResponseEntity<SupportCardsResponse>> {

    SupportBankResponseType(SupportBankCmd supportBankCmd) {
        this.supportBankCmd = supportBankCmd;
    }

    final SupportBankCmd supportBankCmd;
}
