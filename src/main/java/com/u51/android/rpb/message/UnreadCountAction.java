package com.u51.android.rpb.message;

import com.alnevio.core.ApiSettings;
import com.alnevio.rpapi.message.MessageListApi;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;
import com.alnevio.rpapi.params.CommonParams;
import com.u51.android.rpb.cache.PreferenceKey;
import com.u51.android.rpb.event.progress.ProgressEvent;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * Handles the primary response: caches it, merges its notices and adds the new ones to the stored
 * unread count.
 */
final class UnreadCountAction implements Action1 {
    final MessageListPresenter presenter;
    final MessageListApi loader;

    UnreadCountAction(MessageListPresenter presenter, MessageListApi loader) {
        this.presenter = presenter;
        this.loader = loader;
    }

    @Override
    public final void call(Object object) {
        CmdResponseEntity cmdResponseEntity = (CmdResponseEntity) object;
        // The response is cached even when ApiSettings is missing and no merge takes place.
        loader.saveToCache(cmdResponseEntity);
        ApiSettings apiSettings = CommonParams.getInstance().getApiSettings();
        if (apiSettings != null) {
            int mergeNotices = presenter.mergeNotices((MessageListEntity) cmdResponseEntity.getResult());
            // Counts add up across calls. For example, 3 stored plus 2 newly merged gives 5, which
            // is written back and posted.
            presenter.unreadCount = mergeNotices + apiSettings.getInt(PreferenceKey.NEW_MSG_COUNT.name());
            apiSettings.putInt(PreferenceKey.NEW_MSG_COUNT.name(), presenter.unreadCount);
            EventBus.getDefault().post(new ProgressEvent(presenter.unreadCount));
        }
    }
}
