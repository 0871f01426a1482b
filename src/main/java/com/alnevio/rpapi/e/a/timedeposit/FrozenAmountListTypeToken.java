/*
 * Concrete TypeToken subclass that fixes CmdResponseEntity<FrozenAmountListResponse> as its type
 * argument, which Gson reads from the generic superclass. It also keeps the command that created
 * it.
 */
package com.alnevio.rpapi.e.a.timedeposit;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.timedeposit.FrozenAmountListResponse;
import com.google.gson.reflect.TypeToken;

final class FrozenAmountListTypeToken extends TypeToken<CmdResponseEntity<FrozenAmountListResponse>> {

    final FrozenAmountListCommand command;

    FrozenAmountListTypeToken(FrozenAmountListCommand command) {
        this.command = command;
    }
}
