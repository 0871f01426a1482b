/*
 * Binds command D000023 under the v2 tag to BaseCmdRequest, sending MessageListRequest and parsing
 * a CmdResponseEntity of MessageListEntity. The wrapper is spelled out in the type argument
 * because BaseCmdRequest uses that argument unchanged.
 */
package com.alnevio.rpapi.message;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.message.MessageListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 消息列表
 */
public final class MessageListApi extends BaseCmdRequest<MessageListRequest, CmdResponseEntity<MessageListEntity>> {

    public MessageListApi() {
    }

    public MessageListApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v2Path;
    }

    @Override
    public String getCmd() {
        // name() makes the command the literal identifier D000023.
        return CmdConstants.D000023.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<MessageListEntity>> getTypeAdapter() {
        // Each call builds a new token, and its fixed type arguments set the parsed shape.
        return new MessageListTypeToken(this);
    }
}
