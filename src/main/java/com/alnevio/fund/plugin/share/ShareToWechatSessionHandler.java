package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToWechatSessionHandler extends ShareHandlerBase {

    @Override
    public final String getName() {
        return "shareToWechatSession";
    }

    @Override
    public final void execute(Context context, String action, String callbackId, String data){
        // Selects case 0, which loads the icon off the main thread and then shares with flag
        // false.
        shareType = 0;
        super.execute(context, action, callbackId, data);
    }
}
