/*
 * Proceed callback that opens InvestQuxianActivity for a result with request code 1001 when the
 * fragment's activity is set, and does nothing when it is null.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;

import com.alnevio.fund.api.task.InvestPreTask;

final class InvestOpenQuxianCallback implements InvestPreTask.ProceedListener
{
    final InvestFragment fragment;
    
    InvestOpenQuxianCallback(final InvestFragment fragment)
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
