/*
 * Dialog listener for HelpActivity that launches a messaging app by package name through
 * AppUtils.launchApp when button index 1 is pressed; other indexes are ignored.
 */
package com.alnevio.fund.activities.me.setting;

import android.content.Context;
import android.content.DialogInterface;

import com.alnevio.fund.util.AppUtils;

final class HelpWechatListener implements DialogInterface.OnClickListener {
    final HelpActivity activity;

    HelpWechatListener(HelpActivity activity) {
        this.activity = activity;
    }

    // 点击微信公众号 拉起微信
    @Override
    public final void onClick(DialogInterface arg0, int which) {
        if (which == 1) {
            AppUtils.launchApp((Context) activity, "com.tencent.mm");
        }
    }
}
