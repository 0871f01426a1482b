/*
 * Routes events from the global dispatcher to the main activity by numeric code: 2 switches tabs,
 * 4 only logs and 1 finishes the activity, while other codes and the result argument are ignored.
 */
package com.alnevio.fund.activities;

import android.os.Bundle;

import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.util.Logger;

final class MainEventListener implements EventDispatcher.EventListener {
    
    final MainFragmentActivity activity;
    
    MainEventListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onEvent(int event, Bundle bundle, Object result) {
        if (event == 2) {
            // Bundle.getInt returns 0 when the "tab" key is absent, which selects tab index 0.
            int tabIndex = bundle.getInt("tab");
            activity.changeTab(tabIndex);
        } else if (event == 4) {
            Logger.info();
        } else if (event == 1) {
            activity.finish();
        }
    }
    
}
