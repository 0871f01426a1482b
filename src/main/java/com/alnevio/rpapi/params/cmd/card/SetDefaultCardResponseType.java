/*
 * TypeToken subclass recording CmdResponseEntity<BaseEntity> for Gson, created by
 * SetDefaultCardCmd to parse its reply.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.BaseEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.google.gson.reflect.TypeToken;

final class SetDefaultCardResponseType extends TypeToken<CmdResponseEntity<BaseEntity>> {

    SetDefaultCardResponseType(SetDefaultCardCmd setDefaultCardCmd) {
        this.setDefaultCardCmd = setDefaultCardCmd;
    }

    final SetDefaultCardCmd setDefaultCardCmd;
}
