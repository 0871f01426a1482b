/*
 * Plugin "shareToMessage": sets share type 6 before delegating, so the base class sends the title,
 * content and URL by SMS to "to".
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToMessageHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToMessage";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 6;
        super.handleCall(context, action, callbackId, data);
    }
}
