/*
 * Subclassing TypeToken with CmdResponseEntity<RechargeResponse> fixes that full parameterized
 * type in the class signature, where Gson reads it at runtime.
 */
package com.alnevio.rpapi.e.a.recharge;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.recharge.RechargeResponse;
import com.google.gson.reflect.TypeToken;

final class RechargeTypeToken extends TypeToken<CmdResponseEntity<RechargeResponse>> {

    final RechargeCommand command;

    RechargeTypeToken(RechargeCommand command) {
        this.command = command;
    }
}
