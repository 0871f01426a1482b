/*
 * Subclassing TypeToken keeps CmdResponseEntity<WithdrawResponse> available to Gson at runtime.
 * The command field keeps the WithDrawCommand that created this token.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawResponse;
import com.google.gson.reflect.TypeToken;

final class WithDrawTypeToken extends TypeToken<CmdResponseEntity<WithdrawResponse>> {

    final WithDrawCommand command;

    WithDrawTypeToken(WithDrawCommand command) {
        this.command = command;
    }
}
