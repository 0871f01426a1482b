/*
 * Extends TypeToken so the full type CmdResponseEntity<MultiCardOpenSendSmsResponse> survives
 * erasure and Gson can build the nested response object from it. The command reference is stored
 * alongside.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenSendSmsResponse;
import com.google.gson.reflect.TypeToken;

final class OpenMultiCardSendSmsResponseType extends TypeToken<CmdResponseEntity<MultiCardOpenSendSmsResponse>> {

    OpenMultiCardSendSmsResponseType(OpenMultiCardSendSmsCmd openMultiCardSendSmsCmd) {
        this.openMultiCardSendSmsCmd = openMultiCardSendSmsCmd;
    }

    final OpenMultiCardSendSmsCmd openMultiCardSendSmsCmd;
}
