/*
 * Handles a tap on the splash image by interrupting the splash wait and handing the splash entry
 * URL to the push dispatcher for navigation.
 */
package com.alnevio.fund.activities;

import android.view.View;

import com.alnevio.fund.activities.push.PushDispatcher;
import com.alnevio.fund.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

final class SplashEntryClickListener implements View.OnClickListener {
    
    final SplashActivity activity;
    
    SplashEntryClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // With no splash info yet or an empty entry URL the tap does nothing and the wait task
        // keeps running.
        if (activity.splashInfo != null
                && !StringUtils.isEmpty(activity.splashInfo.getEntryurl())) {
            activity.interruptWaitTask();
            PushDispatcher.dispatchPush(activity.context, activity.splashInfo.getEntryurl());
        }
    }
    
}
