/*
 * Handles one page of balance flow for the fund filter fragment and remembers the page number and
 * size it was asked for. Page 1 replaces the adapter's rows and later pages append to them. An
 * empty or failed page 1 shows the empty view with a message, and completion ends both the refresh
 * and load-more indicators.
 */
package com.u51.android.rpb.fragment.fund;

import com.alnevio.common.ListUtil;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

import java.util.List;

final class FundFilterFlowCallback extends CmdSubscriber
{

    FundFilterFlowCallback(InvestFundFilterFragment investfundfilterfragment, int i, int j)
    {
        super();
        fragment = investfundfilterfragment;
        pageNo = i;
        pageSize = j;
    }

    @Override
    public final void onCompleted()
    {
        // Both indicators are finished because the same callback serves a pull-to-refresh and a
        // load-more.
        super.onCompleted();
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }

    @Override
    public final void onData(Object obj)
    {
        List list = (List)obj;
        super.onData(list);
        if (ListUtil.size(list) > 0)
        {
            if (pageNo == 1)
            {
                fragment.adapter.setItems(list);
            } else
            {
                fragment.adapter.addItems(list);
            }
            fragment.showEmptyState(false, "");
            // A page of the load-more size (20) moves the counter to the page after the one asked
            // for; a refresh of more rows spans pages already counted.
            if (pageSize == 20)
            {
                fragment.pageNo = pageNo + 1;
            }
        } else if (pageNo == 1)
        {
            fragment.showEmptyState(true, (new StringBuilder("\u6682\u65E0")).append(fragment.filterType.name).append("\u6D41\u6C34").toString());
        }
    }

    @Override
    public final void onError(Throwable throwable)
    {
        super.onError(throwable);
        // An error on a later page keeps the rows already loaded visible.
        if (pageNo == 1)
        {
            fragment.showEmptyState(true, "\u670D\u52A1\u5668\u51FA\u9519\u5566,\u8BF7\u7A0D\u540E\u518D\u8BD5");
        }
    }

    @Override
    public final void onNext(Object obj)
    {
        super.onResult((CmdResponseEntity)obj);
    }

    @Override
    public final void onResult(CmdResponseEntity cmdresponseentity)
    {
        super.onResult(cmdresponseentity);
    }

    final InvestFundFilterFragment fragment;
    final int pageNo;
    final int pageSize;
}
