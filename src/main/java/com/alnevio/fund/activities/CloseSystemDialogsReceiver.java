package com.alnevio.fund.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnevio.fund.global.AppKeys;

/**
 * HOME 键离开首页后，回到首页时重新刷新维护、分享和用户信息
 */
final class CloseSystemDialogsReceiver extends BroadcastReceiver {

    final MainFragmentActivity activity;

    CloseSystemDialogsReceiver(MainFragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            // onResume refreshes while this flag is set, then clears it.
            AppKeys.debugMode = true;
        }
    }

}
