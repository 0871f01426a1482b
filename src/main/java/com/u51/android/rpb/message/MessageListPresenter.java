package com.u51.android.rpb.message;

import android.app.Activity;

import com.alnevio.core.ApiSettings;
import com.alnevio.rpapi.message.MessageListApi;
import com.alnevio.rpapi.model.cmd.bean.requst.message.MessageListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.alnevio.rpapi.params.CommonParams;
import com.alnevio.rpapi.subscriber.ActivityRequestDelegate;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.u51.android.rpb.cache.PreferenceKey;
import com.u51.android.rpb.event.progress.ProgressEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Presenter for the message list: keeps the merged notice list and the unread count shown to the
 * user, and keeps that count in step with the NEW_MSG_COUNT setting.
 */
public final class MessageListPresenter extends ActivityRequestDelegate {
    MessageListEntity messageList = new MessageListEntity();
    int unreadCount = 0;

    public MessageListPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Resets the stored count and the in-memory count together. With no ApiSettings neither is
     * changed, so the two never drift apart here.
     */
    public final void clearNewMsgCount() {
        ApiSettings apiSettings = CommonParams.getInstance().getApiSettings();
        if (apiSettings != null) {
            apiSettings.putInt(PreferenceKey.NEW_MSG_COUNT.name(), 0);
            unreadCount = 0;
        }
    }

    public final void refresh() {
        this.loadMessageList(new CmdSubscriber<MessageListEntity>());
    }

    /**
     * Starts two requests for the same page. The secondary result replaces messageList, and the
     * primary result merges new notices and raises the unread count.
     */
    public final void loadMessageList(CmdSubscriber<MessageListEntity> subscriber) {
        MessageListApi messageListApi = this.buildRequest(System.currentTimeMillis());
        addSubscription(messageListApi.obtainSecondary().doOnNext(new LoadMessageListAction(this)).subscribe(subscriber));
        // The second subscriber wraps the caller's one rather than reusing the same instance
        // across two subscriptions.
        addSubscription(messageListApi.obtainPrimary().doOnNext(new UnreadCountAction(this, messageListApi)).subscribe(new CmdSubscriber(subscriber)));
    }


    @Override
    public final void onResume() {
        super.onResume();
        ApiSettings apiSettings = CommonParams.getInstance().getApiSettings();
        if (apiSettings != null) {
            // A ProgressEvent is posted only when the stored count differs from the last one seen,
            // so resuming with no change posts nothing.
            int i = apiSettings.getInt(PreferenceKey.NEW_MSG_COUNT.name());
            if (this.unreadCount != i) {
                EventBus.getDefault().post(new ProgressEvent(i));
            }
            this.unreadCount = i;
        }
    }

    public final void loadMoreMessages(CmdSubscriber<MessageListEntity> subscriber) {
        // Pages older messages by using the time of the first item in the current list as the
        // request's lasttime.
        addSubscription(buildRequest(messageList.getFirstItemTime()).obtainPrimary()
                .map(new MergeNoticesFunc(this))
                .subscribe(subscriber));
    }

    /**
     * Adds only notices that messageList does not already contain and returns how many were added.
     * A null entity or null notice list adds nothing and returns 0, but the list is still sorted.
     */
    public final int mergeNotices(MessageListEntity messageListEntity) {
        int i = 0;
        List<MessageEntity> notices = null;
        if (messageListEntity != null) {
            notices = messageListEntity.getNotices();
        }
        if (notices != null) {
            for (MessageEntity notice : notices) {
                if (messageList.isContain(notice)) {
                    continue;
                }
                messageList.addNotice(notice);
                i++;
            }
        }
        messageList.sort();
        return i;
    }

    /**
     * Every request uses direction flag 0 and a page size of 10, with the time in milliseconds
     * sent as a decimal string.
     */
    private MessageListApi buildRequest(long l) {
        MessageListRequest messageListRequest = new MessageListRequest();
        messageListRequest.setDirectionFlag(0);
        messageListRequest.setLasttime(String.valueOf(l));
        messageListRequest.setPageSize(10L);
        MessageListApi messageListApi = new MessageListApi(this);
        messageListApi.setRequest(messageListRequest);
        return messageListApi;
    }
}
