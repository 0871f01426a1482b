package com.u51.android.rpb.message;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageListEntity;

import rx.functions.Func1;

/**
 * Used for paging: merges the page into the presenter's list and then hands the whole merged list
 * downstream in place of the page.
 */
final class MergeNoticesFunc implements Func1 {
    final MessageListPresenter presenter;

    MergeNoticesFunc(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object call(Object object) {
        CmdResponseEntity cmdResponseEntity = (CmdResponseEntity) object;
        presenter.mergeNotices((MessageListEntity) cmdResponseEntity.getResult());
        // The subscriber receives the full accumulated list, not only the fetched page.
        cmdResponseEntity.setResult(presenter.messageList);
        return cmdResponseEntity;
    }
}
