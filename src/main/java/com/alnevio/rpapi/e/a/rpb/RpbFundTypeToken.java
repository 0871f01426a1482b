/*
 * A concrete subclass, so CmdResponseEntity<InvestRpbFundEntity> survives erasure for Gson. The
 * command field records the RpbFundCommand this token was made for.
 */
package com.alnevio.rpapi.e.a.rpb;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.rpb.InvestRpbFundEntity;
import com.google.gson.reflect.TypeToken;

final class RpbFundTypeToken extends TypeToken<CmdResponseEntity<InvestRpbFundEntity>> {

    final RpbFundCommand command;

    RpbFundTypeToken(RpbFundCommand command) {
        this.command = command;
    }
}
