package com.alnevio.fund.activities.me;

import android.content.DialogInterface;
import android.content.Intent;

import com.alnevio.fund.activities.me.setting.ChangeWeiboActivity;

/**
 * Confirming the dialog opens the Weibo screen, where the bound account is changed; its result
 * (request code 11) reloads the person info.
 */
final class UnbindListener implements DialogInterface.OnClickListener {

    final PersonInfoActivity activity;

    UnbindListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent();
            intent.setClass(activity, ChangeWeiboActivity.class);
            activity.startActivityForResult(intent, 11);
        }
    }
}
