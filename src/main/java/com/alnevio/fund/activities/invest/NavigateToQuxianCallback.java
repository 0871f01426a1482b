/*
 * Proceed callback created by RemindDialogClickListener. It reaches the fragment through that
 * listener and, when the fragment has an activity, starts InvestQuxianActivity for a result with
 * request code 1001.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;

import com.alnevio.fund.api.task.InvestPreTask;

final class NavigateToQuxianCallback implements InvestPreTask.ProceedListener
{
    final RemindDialogClickListener listener;
    
    NavigateToQuxianCallback(final RemindDialogClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onProceed()
    {
        if (this.listener.fragment.activity != null)
        {
            final Intent intent = new Intent();
            intent.setClass(this.listener.fragment.activity, InvestQuxianActivity.class);
            this.listener.fragment.startActivityForResult(intent, 1001);
        }
    }
}
