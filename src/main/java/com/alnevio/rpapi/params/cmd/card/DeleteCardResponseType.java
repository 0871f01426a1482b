/*
 * TypeToken subclass whose generic superclass records CmdResponseEntity<CardDeleteResponse>,
 * letting Gson parse delete-card replies into that type.
 */
package com.alnevio.rpapi.params.cmd.card;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.fund.data.model.card.CardDeleteResponse;
import com.google.gson.reflect.TypeToken;

final class DeleteCardResponseType extends TypeToken<CmdResponseEntity<CardDeleteResponse>> {

    DeleteCardResponseType(DeleteCardCmd deleteCardCmd) {
        this.deleteCardCmd = deleteCardCmd;
    }

    final DeleteCardCmd deleteCardCmd;
}
