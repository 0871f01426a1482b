package com.u51.android.rpb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.u51.android.rpb.activity.card.AddCardActivity;
import com.u51.android.rpb.activity.card.CardManageActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;
import com.u51.android.rpb.activity.message.MessageCenterActivity;
import com.u51.android.rpb.activity.recharge.RechargeActivity;

/**
 * Static helpers for starting screens. A null activity or context makes each call do nothing.
 */
public class RechargeLauncher {
    private static final String TAG = RechargeLauncher.class.getSimpleName();

    public static void startIdentityAuth(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, IdentityAuthActivity.class);
            // The identity screen always opens with step 1.
            intent.putExtra("step", 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startRecharge(Activity activity, String amount, String activityId,
                                     String recordId, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, RechargeActivity.class);
            // The amount and ids are sent as strings and may be null. The started activity reads
            // them under these exact keys.
            intent.putExtra("amount", amount);
            intent.putExtra("activityId", activityId);
            intent.putExtra("recordId", recordId);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startMessageCenter(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, MessageCenterActivity.class));
        }
    }

    public static void startCardManage(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CardManageActivity.class));
        }
    }

    public static void startAddCard(Activity activity) {
        if (activity != null) {
            // The add-card screen always uses request code 1, so the caller's onActivityResult has
            // to match on 1.
            activity.startActivityForResult(new Intent(activity, AddCardActivity.class), 1);
        }
    }
}
