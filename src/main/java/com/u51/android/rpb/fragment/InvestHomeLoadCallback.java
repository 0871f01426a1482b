/*
 * Subscriber for the home data load. Each InvestHomeEntity received is stored on the fragment and
 * passed to showHomeData, and completion turns off the fragment's pull-to-refresh indicator. Raw
 * onNext items are cast to CmdResponseEntity and routed to onResult, so the base class's result
 * handling runs for them.
 */
package com.u51.android.rpb.fragment;

import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class InvestHomeLoadCallback extends CmdSubscriber
{

    InvestHomeLoadCallback(InvestFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted()
    {
        super.onCompleted();
        // Runs once the stream completes, including when no data item arrived.
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onData(Object obj)
    {
        InvestHomeEntity investhomeentity = (InvestHomeEntity)obj;
        super.onData(investhomeentity);
        String tag = InvestFragment.TAG;
        fragment.homeEntity = investhomeentity;
        fragment.showHomeData(investhomeentity);
    }

    @Override
    public final void onNext(Object obj)
    {
        onResult((CmdResponseEntity)obj);
    }

    @Override
    public final void onResult(CmdResponseEntity cmdresponseentity)
    {
        super.onResult(cmdresponseentity);
        String tag = InvestFragment.TAG;
    }

    @Override
    public final void showError(String s)
    {
        super.showError(s);
        String tag = InvestFragment.TAG;
    }

    final InvestFragment fragment;
}
