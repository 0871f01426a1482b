/*
 * Concrete TypeToken carrying CmdResponseEntity<VerifyRechargeResponse>. One is created on each
 * getTypeAdapter call, and each holds the VerifyRechargeCommand that built it.
 */
package com.alnevio.rpapi.e.a.recharge;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.VerifyRechargeResponse;
import com.google.gson.reflect.TypeToken;

final class VerifyRechargeTypeToken extends TypeToken<CmdResponseEntity<VerifyRechargeResponse>> {

    final VerifyRechargeCommand command;

    VerifyRechargeTypeToken(VerifyRechargeCommand command) {
        this.command = command;
    }
}
