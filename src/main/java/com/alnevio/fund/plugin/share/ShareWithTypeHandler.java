/*
 * Plugin "shareWithType": sets no type, so the channel comes from the JSON "type" or the current
 * shareType, -2 by default.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareWithTypeHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareWithType";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        super.handleCall(context, action, callbackId, data);
    }
}
