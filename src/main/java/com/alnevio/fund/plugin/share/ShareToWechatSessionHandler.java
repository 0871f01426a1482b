/*
 * Plugin "shareToWechatSession": sets share type 0, so the base class starts ShareIconLoadThread,
 * which shares with the false flag.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToWechatSessionHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToWechatSession";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 0;
        super.handleCall(context, action, callbackId, data);
    }
}
