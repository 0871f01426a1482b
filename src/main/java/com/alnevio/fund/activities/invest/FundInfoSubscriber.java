/*
 * Receives fund info for InvestFragment and passes the response data to handleWithdrawInfo. It
 * closes the dialog given at construction when the request completes.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.FundInfo;
import com.alnevio.fund.util.UiHelper;

final class FundInfoSubscriber extends SimpleCallback
{
    final InvestFragment fragment;
    
    final Dialog dialog;
    
    FundInfoSubscriber(final InvestFragment fragment, final Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    
    @Override
    public final void onNext(final Object obj)
    {
        final CmdResponse cmd = (CmdResponse)obj;
        final InvestFragment fragment = this.fragment;
        InvestFragment.handleWithdrawInfo(fragment, (FundInfo)cmd.getData());
    }
    
    @Override
    public final void onComplete()
    {
        // Dismissal sits in onComplete rather than onNext, so it does not depend on onNext being
        // called.
        UiHelper.dismissDialog(this.dialog);
    }
}
