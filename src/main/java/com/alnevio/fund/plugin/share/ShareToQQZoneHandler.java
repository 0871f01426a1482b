/*
 * Plugin "shareToQQZone": sets share type 4 before delegating, so the base class shares through
 * the Tencent SDK to Qzone.
 */
package com.alnevio.fund.plugin.share;

import android.content.Context;

/**
 * 分享
 */
public final class ShareToQQZoneHandler extends ShareHandlerBase {

    @Override
    public final String getHandlerName() {
        return "shareToQQZone";
    }

    @Override
    public final void handleCall(Context context, String action, String callbackId, String data){
        shareType = 4;
        super.handleCall(context, action, callbackId, data);
    }
}
