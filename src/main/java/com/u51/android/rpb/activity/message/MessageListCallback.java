/*
 * Handles the first message-list response by replacing the center activity's adapter items with
 * the returned notices.
 */
package com.u51.android.rpb.activity.message;

import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class MessageListCallback extends CmdSubscriber {

    final MessageCenterActivity activity;

    MessageListCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onData(Object object) {
        MessageListEntity messageListEntity = (MessageListEntity) object;
        super.onData(messageListEntity);
        // A null notices list empties the adapter, because setItems treats null as an empty list.
        activity.adapter.setItems(messageListEntity.getNotices());
    }
}
