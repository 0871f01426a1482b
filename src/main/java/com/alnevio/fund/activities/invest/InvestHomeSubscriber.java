/*
 * Handles the invest home-page response. The data is stored on InvestFragment, saved to
 * UserDataCache and shown, errors become a toast, and completion ends the pull refresh after a
 * delay and polls asset state.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.util.UiHelper;

final class InvestHomeSubscriber extends SimpleCallback
{
    final InvestFragment fragment;
    
    InvestHomeSubscriber(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(final Object obj)
    {
        final CmdResponse cmd = (CmdResponse)obj;
        // Skipped when the fragment is detached, because the cache is built from getActivity().
        if (this.fragment.getActivity() != null)
        {
            // The field is assigned first because the cache, showNextNotice and updateHomeViews all
            // read fragment.homePageInfo.
            this.fragment.homePageInfo = (InvestHomePageInfo)cmd.getData();
            new UserDataCache(this.fragment.getActivity()).setInvestHomePageInfo(this.fragment.homePageInfo);
            final InvestFragment fragment = this.fragment;
            fragment.showNextNotice();
            this.fragment.updateHomeViews();
        }
    }
    
    @Override
    public final void onError(final int cmd, final String message)
    {
        UiHelper.showToast(false, message);
    }
    
    @Override
    public final void onComplete()
    {
        // The refresh animation ends 1.5 seconds later, from the root view's message queue, while
        // pollAssetsState is called straight away.
        this.fragment.rootView.postDelayed(new RefreshCompleteRunnable(this), 1500L);
        this.fragment.pollAssetsState();
    }
}
