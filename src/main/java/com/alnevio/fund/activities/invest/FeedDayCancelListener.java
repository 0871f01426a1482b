/*
 * Cancel handler for a dialog owned by a Feeday7Activity.LoadTask: cancelling that dialog, for
 * example with the back key, finishes the activity held by the task.
 */
package com.alnevio.fund.activities.invest;

import android.content.DialogInterface;

final class FeedDayCancelListener implements DialogInterface.OnCancelListener
{
    final Feeday7Activity.LoadTask activity;
    
    FeedDayCancelListener(final Feeday7Activity.LoadTask activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialog)
    {
        this.activity.activity.finish();
    }
}
