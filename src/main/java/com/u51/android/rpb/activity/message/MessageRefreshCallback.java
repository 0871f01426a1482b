/*
 * Handles a pull-to-refresh response. It replaces the list with the returned notices and scrolls
 * by the number of new entries. When the request completes it stops the refresh indicator.
 */
package com.u51.android.rpb.activity.message;

import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

import java.util.List;

final class MessageRefreshCallback extends CmdSubscriber {

    final RefreshListener refreshListener;

    MessageRefreshCallback(RefreshListener refreshListener) {
        super();
        this.refreshListener = refreshListener;
    }

    @Override
    public final void onData(Object object) {
        MessageListEntity messageListEntity = (MessageListEntity) object;
        super.onData(messageListEntity);
        List<MessageEntity> entities = messageListEntity.getNotices();
        // number of items added compared to the current list
        int pos = (entities == null ? 0 : entities.size()) - refreshListener.activity.adapter.getItemCount();
        refreshListener.activity.adapter.setItems(messageListEntity.getNotices());
        refreshListener.activity.recyclerView.scrollToPosition(pos);
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();
        // Turns off the indicator that SwipeRefreshLayout showed when the pull began.
        refreshListener.activity.refreshLayout.setRefreshing(false);
    }
}
