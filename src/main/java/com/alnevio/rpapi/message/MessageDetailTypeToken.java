/*
 * Gives Gson the CmdResponseEntity<MessageEntity> type for MessageDetailApi, captured from this
 * subclass's generic superclass when super() runs.
 */
package com.alnevio.rpapi.message;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.google.gson.reflect.TypeToken;

final class MessageDetailTypeToken extends TypeToken<CmdResponseEntity<MessageEntity>> {

    final MessageDetailApi owner;

    MessageDetailTypeToken(MessageDetailApi api) {
        super();
        owner = api;
    }
}
