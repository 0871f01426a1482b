package com.alnevio.fund.activities.bank;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The pay channel's broadcast that the card was added closes the screen with RESULT_OK, so the
 * card list reloads.
 */
final class AddCardPayReceiver extends BroadcastReceiver {

    final AddBankCardActivity activity;

    AddCardPayReceiver(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
