/*
 * Captures CmdResponseEntity<WithdrawConfirmEntity> through its generic superclass so Gson keeps
 * the payload type. The command field keeps the WithdrawConfirmCommand that created it.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.withdraw.WithdrawConfirmEntity;
import com.google.gson.reflect.TypeToken;

final class WithdrawConfirmTypeToken extends TypeToken<CmdResponseEntity<WithdrawConfirmEntity>> {

    final WithdrawConfirmCommand command;

    WithdrawConfirmTypeToken(WithdrawConfirmCommand command) {
        this.command = command;
    }
}
