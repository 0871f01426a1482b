/*
 * Subclassing TypeToken with CmdResponseEntity<BaseEntity> records that parameterized type in the
 * class signature, where Gson reads it despite erasure.
 */
package com.alnevio.rpapi.e.a.paypwd;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.reflect.TypeToken;

final class SetPayPwdTypeToken extends TypeToken<CmdResponseEntity<BaseEntity>> {

    final SetPayPwdCommand command;

    SetPayPwdTypeToken(SetPayPwdCommand command) {
        this.command = command;
    }
}
