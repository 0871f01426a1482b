/*
 * Skip button handler that reports the click to the tracing agent and interrupts the splash
 * activity's wait task, the same call the entry-image tap makes before navigating.
 */
package com.alnevio.fund.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SplashSkipClickListener implements View.OnClickListener {
    
    final SplashActivity activity;
    
    SplashSkipClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.interruptWaitTask();
    }
    
}
