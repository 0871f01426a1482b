package com.alnevio.fund.activities.rp;

import android.content.DialogInterface;

/**
 * The dialog closes itself; button 0 ("取消") does nothing more, button 1 ("重试") requests the friend detail again.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {

    final FriendDetailActivity activity;

    RetryClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            activity.requestDetail();
        }
    }
}
