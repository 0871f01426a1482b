/*
 * Receives the invest-progress response, stores its data in the fragment's progressInfo field,
 * then asks the fragment to refresh its progress display; errors and completion are left to
 * SimpleCallback.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestProgressInfo;

final class InvestProgressSubscriber extends SimpleCallback
{
    final InvestFragment fragment;
    
    InvestProgressSubscriber(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(final Object obj)
    {
        final CmdResponse cmd = (CmdResponse)obj;
        this.fragment.progressInfo = (InvestProgressInfo)cmd.getData();
        this.fragment.refreshProgressInfo();
    }
}
