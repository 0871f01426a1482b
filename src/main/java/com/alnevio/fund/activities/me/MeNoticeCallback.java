/*
 * Notice listener that keeps the base class's handling of changed notices and then stores the
 * newest notice result in the fragment's noticeInfo field.
 */
package com.alnevio.fund.activities.me;

import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;

final class MeNoticeCallback extends NoticeTask.NoticeListener {
    final MeFragment fragment;

    MeNoticeCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoticesChanged(NoticeResultInfo data) {
        super.onNoticesChanged(data);
        fragment.noticeInfo = data;
    }
}
