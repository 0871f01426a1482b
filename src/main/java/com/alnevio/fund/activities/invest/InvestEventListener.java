/*
 * Routes app-wide events to InvestFragment. Events 12, 13 and 14 show the refresh indicator and
 * reload invest info, 19 rebuilds the title bar, 34 starts the assets poll, and every other event
 * is ignored.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;

final class InvestEventListener implements EventDispatcher.EventListener
{
    final InvestFragment fragment;
    
    InvestEventListener(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onEvent(final int event, final Bundle data, final Object object)
    {
        if (event == 12)
        {
            // The indicator is switched on first, so it is visible while loadInvestInfo runs.
            this.fragment.pullRefreshView.setRefreshing(true);
            this.fragment.loadInvestInfo();
        }
        else if (event == 13)
        {
            this.fragment.pullRefreshView.setRefreshing(true);
            this.fragment.loadInvestInfo();
        }
        else if (event == 14)
        {
            this.fragment.pullRefreshView.setRefreshing(true);
            this.fragment.loadInvestInfo();
        }
        else if (event == 19) this.fragment.initTitleBar();
        else if (event == 34) this.fragment.startAssetsPoll();
    }
}
