package com.u51.android.rpb.message;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;

import rx.functions.Action1;

/**
 * Replaces the presenter's list with the response result.
 */
final class LoadMessageListAction implements Action1 {
    final MessageListPresenter presenter;

    LoadMessageListAction(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object object) {
        CmdResponseEntity cmdResponseEntity = (CmdResponseEntity) object;
        // A null result becomes an empty list, so later merges and getFirstItemTime never see a
        // null messageList.
        presenter.messageList = cmdResponseEntity.getResult() == null ? new MessageListEntity() : (MessageListEntity) cmdResponseEntity.getResult();
    }
}
