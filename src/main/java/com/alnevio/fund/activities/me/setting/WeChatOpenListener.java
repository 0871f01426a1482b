/*
 * Dialog listener on the about screen that launches the app named by the package string through
 * AppUtils for button index 1 only.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Context;
import android.content.DialogInterface;

import com.alnevio.fund.util.AppUtils;

final class WeChatOpenListener implements DialogInterface.OnClickListener {
    final AboutUsActivity activity;

    WeChatOpenListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }

    // 1打开微信
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == 1) AppUtils.launchApp((Context) activity, "com.tencent.mm");
    }
}
