/*
 * Concrete TypeToken whose superclass signature names
 * CmdResponseEntity<WithdrawCardConfigResponse>, so Gson can read the nested payload type. It also
 * stores the command that built it.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawCardConfigResponse;
import com.google.gson.reflect.TypeToken;

final class WithdrawCardConfigTypeToken extends TypeToken<CmdResponseEntity<WithdrawCardConfigResponse>> {

    final WithdrawCardConfigCommand command;

    WithdrawCardConfigTypeToken(WithdrawCardConfigCommand command) {
        this.command = command;
    }
}
