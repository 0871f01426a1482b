/*
 * Captures CmdResponseEntity<MultiCardOpenVerifySmsResponse> in a TypeToken subclass so Gson sees
 * the type argument at runtime when parsing these replies. It keeps a reference to the issuing
 * command.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.card.MultiCardOpenVerifySmsResponse;
import com.google.gson.reflect.TypeToken;

final class OpenMultiCardVerifySmsResponseType extends TypeToken<CmdResponseEntity<MultiCardOpenVerifySmsResponse>> {

    OpenMultiCardVerifySmsResponseType(OpenMultiCardVerifySmsCmd openMultiCardVerifySmsCmd) {
        this.openMultiCardVerifySmsCmd = openMultiCardVerifySmsCmd;
    }

    final OpenMultiCardVerifySmsCmd openMultiCardVerifySmsCmd;
}
