/*
 * Notice listener that lets the base class handle the change first, then stores the new
 * NoticeResultInfo on InvestFragment and redraws its red bubble.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.notice.NoticeTask;
import com.alnevio.fund.data.model.msg.NoticeResultInfo;

final class NoticeCallback  extends NoticeTask.NoticeListener
{
    final InvestFragment fragment;
    
    NoticeCallback(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNoticesChanged(final NoticeResultInfo noticeResult)
    {
        super.onNoticesChanged(noticeResult);
        this.fragment.noticeResult = noticeResult;
        this.fragment.refreshRedBubble();
    }
}
