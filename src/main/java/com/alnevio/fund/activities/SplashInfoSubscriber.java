/*
 * Receives parsed splash info, keeps it on the splash activity and in the object cache, then
 * starts the activity's init task, so this init start waits for splash info to arrive.
 */
package com.alnevio.fund.activities;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.splash.SplashInfo;
import com.alnevio.fund.util.Logger;

final class SplashInfoSubscriber extends SimpleCallback {
    
    final SplashActivity activity;
    
    SplashInfoSubscriber(SplashActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onNext(Object object) {
        SplashInfo info = (SplashInfo) object;
        new StringBuilder("getSplashImageTask:").append(info);
        Logger.warn();
        activity.splashInfo = info;
        ObjectCache.put(activity.context, activity.splashInfo);
        activity.startInitTask();
    }
    
}
