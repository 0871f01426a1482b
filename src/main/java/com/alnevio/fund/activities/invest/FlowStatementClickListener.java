/*
 * Click handler that reports the click to NBSEventTrace and then hands a fixed title string to the
 * activity's closeFilterOrFinish.
 */
package com.alnevio.fund.activities.invest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class FlowStatementClickListener implements View.OnClickListener
{
    final InvestFundFlowActivity activity;
    
    FlowStatementClickListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view)
    {
        NBSEventTrace.onClickEvent(view);
        this.activity.closeFilterOrFinish("\u8d44\u4ea7\u6d41\u6c34");
    }
}
