/*
 * Proceed callback that starts InvestQuxianActivity for a result under request code 1001, but only
 * while the fragment still has its activity; otherwise it does nothing.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;

import com.alnevio.fund.api.task.InvestPreTask;

final class InvestOpenQuxianAltCallback implements InvestPreTask.ProceedListener
{
    final InvestFragment fragment;
    
    InvestOpenQuxianAltCallback(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onProceed()
    {
        if (this.fragment.activity != null)
        {
            final Intent intent = new Intent();
            intent.setClass(this.fragment.activity, InvestQuxianActivity.class);
            this.fragment.startActivityForResult(intent, 1001);
        }
    }
}
