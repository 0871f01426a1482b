/*
 * Captures VerifyPayPwdResponseEntity as a Gson type through its generic superclass; the command
 * field keeps the creating command.
 */
package com.alnevio.rpapi.e.a.paypwd;

import com.alnevio.rpapi.model.cmd.bean.response.paypwd.VerifyPayPwdResponseEntity;
import com.google.gson.reflect.TypeToken;

final class VerifyPayPwdTypeToken extends TypeToken<VerifyPayPwdResponseEntity> {

    final VerifyPayPwdCommand command;

    VerifyPayPwdTypeToken(VerifyPayPwdCommand command) {
        this.command = command;
    }
}
