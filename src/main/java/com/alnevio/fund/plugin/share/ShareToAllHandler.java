package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToAllHandler extends ShareHandlerBase {

    /**
     * Name the web page uses to reach this handler. It must be unique among the share plugins.
     */
    @Override
    public final String getHandlerName() {
        return "shareToAll";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        // Set before super.handleCall so the base switch opens the share dialog. A "type" in the JSON
        // data can still override it when a user is logged in.
        shareType = -1;
        super.handleCall(context, action, callbackId, data);
    }
}
