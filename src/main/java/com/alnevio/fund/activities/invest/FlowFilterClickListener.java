/*
 * Click handler that reports the click to NBSEventTrace and then shows the activity's filter
 * picker anchored at its title bar.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FlowFilterClickListener implements View.OnClickListener
{
    final InvestFundFlowActivity activity;
    
    FlowFilterClickListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view)
    {
        NBSEventTrace.onClickEvent(view);
        this.activity.filterPicker.showAt(this.activity.getTitleBar());
    }
}
