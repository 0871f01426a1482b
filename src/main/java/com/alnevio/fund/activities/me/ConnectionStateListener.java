package com.alnevio.fund.activities.me;

import android.os.Bundle;

import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.global.EventDispatcher;

/**
 * Any account notice redraws the screen from the cached person info.
 */
final class ConnectionStateListener implements EventDispatcher.EventListener {

    final PersonInfoActivity activity;

    ConnectionStateListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(int eventType, Bundle extras, Object payload) {
        activity.personInfo = new LocalDataStore(activity).getPersonInfo();
        activity.updatePersonInfo();
    }
}
