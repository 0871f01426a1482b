/*
 * Dialog listener for HelpActivity. On button index 1, it opens a chat with a fixed account
 * through a custom-scheme URI; other buttons do nothing.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.fund.util.AppUtils;

final class HelpQqClickListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;

    HelpQqClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    // 点击QQ 拉起QQ
    @Override
    public final void onClick(DialogInterface arg0, int which) {
        if (which == 1) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000000")));

            } catch (Exception e) {
                // When no app handles that URI, startActivity throws, and the listener falls back
                // to launching the chat app by its package name.
                AppUtils.launchApp((Context) activity, "com.tencent.mobileqq");
            }
        }
    }
}
