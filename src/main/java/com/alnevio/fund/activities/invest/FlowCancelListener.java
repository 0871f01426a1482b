/*
 * Cancelling the dialog this listener is attached to finishes InvestFundFlowActivity, so backing
 * out of the dialog also leaves the screen.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class FlowCancelListener implements DialogInterface.OnCancelListener
{
    final InvestFundFlowActivity activity;
    
    FlowCancelListener(final InvestFundFlowActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialog)
    {
        this.activity.finish();
    }
}
