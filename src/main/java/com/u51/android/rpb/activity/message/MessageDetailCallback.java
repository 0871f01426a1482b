/*
 * Receives a message-detail response and writes its title, time string and content into the detail
 * activity's views.
 */
package com.u51.android.rpb.activity.message;

import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.rpapi.request.dialog.DialogProvider;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class MessageDetailCallback extends CmdSubscriber {

    final MessageDetailActivity activity;

    MessageDetailCallback(MessageDetailActivity messageDetailActivity, DialogProvider provider) {
        super(provider);
        activity = messageDetailActivity;
    }

    @Override
    public final void onData(Object object) {
        // The base onData still runs when the entity is null; only the view updates are skipped in
        // that case.
        MessageEntity entity = (MessageEntity) object;
        super.onData(entity);
        if (entity != null) {
            activity.titleView.setText(entity.getTitle());
            activity.timeView.setText(entity.getTimeStr());
            activity.contentView.setText(entity.getContent());
        }
    }
}
