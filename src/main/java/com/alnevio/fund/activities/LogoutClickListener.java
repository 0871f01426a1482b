/*
 * Dialog button handler for the main activity that starts a logout for one button value and
 * ignores every other.
 */
package com.alnevio.fund.activities;

import android.content.DialogInterface;

import com.alnevio.fund.api.usecase.home.LogoutUseCase;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    
    final MainFragmentActivity activity;
    
    LogoutClickListener(MainFragmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the value 1 triggers the logout; any other button leaves this handler without
        // effect.
        if (which == 1) {
            // The logout is kept with the activity's other requests.
            activity.addSubscription(LogoutUseCase.doLogout(activity));
        }
    }
    
}
