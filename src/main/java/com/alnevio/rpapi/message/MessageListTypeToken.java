/*
 * Supplies the CmdResponseEntity<MessageListEntity> type for MessageListApi. Gson's TypeToken
 * reads this type from the class's declared generic superclass.
 */
package com.alnevio.rpapi.message;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.google.gson.reflect.TypeToken;

final class MessageListTypeToken extends TypeToken<CmdResponseEntity<MessageListEntity>> {

    final MessageListApi owner;

    MessageListTypeToken(MessageListApi api) {
        super();
        owner = api;
    }
}
