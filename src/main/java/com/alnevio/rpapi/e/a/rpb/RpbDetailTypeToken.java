/*
 * Holds CmdResponseEntity<List<RpbDetailEnity>> in its superclass signature so that Gson can build
 * the list element type. getParser passes it to RpbDetailParser.
 */
package com.alnevio.rpapi.e.a.rpb;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.loan.RpbDetailEnity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RpbDetailTypeToken extends TypeToken<CmdResponseEntity<List<RpbDetailEnity>>> {

    final RpbDetailCommand command;

    RpbDetailTypeToken(RpbDetailCommand command) {
        this.command = command;
    }
}
