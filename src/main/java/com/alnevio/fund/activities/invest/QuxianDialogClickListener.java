/*
 * Dialog button handler for InvestQuxianActivity: button index 0 calls queryOpenCard on the
 * activity's multiCardManager, and any other index returns without action.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class QuxianDialogClickListener implements DialogInterface.OnClickListener
{
    final InvestQuxianActivity activity;
    
    QuxianDialogClickListener(final InvestQuxianActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        if (which != 0) return;
        this.activity.multiCardManager.queryOpenCard();
    }
}
