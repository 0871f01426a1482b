/*
 * Plugin "shareToWeibo": sets share type 2, so the base class sends the title, content and URL as
 * one text to Weibo.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToWeiboHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToWeibo";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 2;
        super.handleCall(context, action, callbackId, data);
    }
}
