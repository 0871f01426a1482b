/*
 * Plugin "shareToQQChat": sets share type 3 before delegating, so the base class shares through
 * the Tencent SDK to QQ.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToQQChatHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToQQChat";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 3;
        super.handleCall(context, action, callbackId, data);
    }
}
