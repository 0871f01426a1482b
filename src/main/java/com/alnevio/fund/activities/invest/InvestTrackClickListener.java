/*
 * Click handler whose only effect, after reporting the click to NBSEventTrace, is recording
 * tracking code RP006 through the fragment.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class InvestTrackClickListener implements View.OnClickListener
{
    final InvestFragment fragment;
    
    InvestTrackClickListener(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view)
    {
        NBSEventTrace.onClickEvent(view);
        this.fragment.trackEvent("RP006");
    }
}
