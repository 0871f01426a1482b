/*
 * Dialog listener on the about screen that, for button index 1 only, opens a chat through a fixed
 * VIEW URI.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.fund.util.AppUtils;

final class QqContactListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    QqContactListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    // 1跳转QQ
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        if(i == 1)
            try
            {
                // If no app resolves the URI, startActivity throws and the app named by the
                // package string is launched instead.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                activity.startActivity(intent);
            }
            catch(Exception exception)
            {
                // 打开QQ会话失败
                AppUtils.launchApp((Context) activity, "com.tencent.mobileqq");
            }
    }
}
