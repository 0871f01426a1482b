/*
 * Plugin "shareToWechatTimeline": sets share type 1, so the base class starts
 * ShareIconLoadThreadFlagged, which shares with the true flag.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToWechatTimelineHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToWechatTimeline";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 1;
        super.handleCall(context, action, callbackId, data);
    }
}
