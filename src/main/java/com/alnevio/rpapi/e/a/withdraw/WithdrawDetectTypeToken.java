/*
 * Concrete TypeToken that fixes CmdResponseEntity<BaseEntity> for Gson at runtime and keeps the
 * WithdrawDetectCommand that created it.
 */
package com.alnevio.rpapi.e.a.withdraw;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.reflect.TypeToken;

final class WithdrawDetectTypeToken extends TypeToken<CmdResponseEntity<BaseEntity>> {

    final WithdrawDetectCommand command;

    WithdrawDetectTypeToken(WithdrawDetectCommand command) {
        this.command = command;
    }
}
