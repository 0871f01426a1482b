/*
 * Binds command D000022 under the v2 tag to BaseCmdRequest, sending MessageDetailRequest. Because
 * BaseCmdRequest uses its second type argument as the parse type unchanged,
 * CmdResponseEntity<MessageEntity> is written out in full.
 */
package com.alnevio.rpapi.message;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.BaseCmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.message.MessageDetailRequest;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 消息中心详情
 */
public final class MessageDetailApi extends BaseCmdRequest<MessageDetailRequest, CmdResponseEntity<MessageEntity>> {

    public MessageDetailApi() {
    }

    public MessageDetailApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v2Path;
    }

    @Override
    public String getCmd() {
        // name() yields the literal identifier D000022 as the command string.
        return CmdConstants.D000022.name();
    }

    @Override
    public TypeToken<CmdResponseEntity<MessageEntity>> getTypeAdapter() {
        // The token's type matches the second type argument exactly, with no extra wrapping.
        return new MessageDetailTypeToken(this);
    }
}
